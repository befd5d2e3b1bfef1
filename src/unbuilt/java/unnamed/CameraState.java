/*
 * Immutable value that pairs a required camera state type with an optional error; equality,
 * hashing and text are all built from both fields.
 */
package unnamed;

public final class CameraState extends AbstractCameraState {
    public final AbstractCameraState.Type type;
    public final AbstractCameraState.StateError error;

    public CameraState(AbstractCameraState.Type type, AbstractCameraState.StateError error) {
        // A null type is rejected with NullPointerException, while a null error is accepted and
        // stored as is.
        if (type != null) {
            this.type = type;
            this.error = error;
            return;
        }
        throw new NullPointerException("Null type");
    }

    @Override
    public AbstractCameraState.StateError getError() {
        return this.error;
    }

    @Override
    public AbstractCameraState.Type getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any AbstractCameraState and compares through its getters, so another
        // implementation with the same type and error counts as equal. Two null errors match.
        if (!(o instanceof AbstractCameraState)) {
            return false;
        }
        AbstractCameraState that = (AbstractCameraState) o;
        if (this.type.equals(that.getType())) {
            AbstractCameraState.StateError thisError = this.error;
            if (thisError == null) {
                if (that.getError() == null) {
                    return true;
                }
            } else if (thisError.equals(that.getError())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the type hash with the constant 1000003 and then XORs in the error hash, which is
        // 0 for a null error. Pairs with equal type and error therefore always get equal hashes.
        int h = (this.type.hashCode() ^ 1000003) * 1000003;
        AbstractCameraState.StateError thisError = this.error;
        int errorHash;
        if (thisError == null) {
            errorHash = 0;
        } else {
            errorHash = thisError.hashCode();
        }
        return h ^ errorHash;
    }
}
