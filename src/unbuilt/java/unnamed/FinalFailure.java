/*
 * Event that carries a non-null Throwable, passing Integer.MAX_VALUE and null to BaseEvent.
 */
package unnamed;

public final class FinalFailure extends BaseEvent {
    public final Throwable exception;

    public FinalFailure(Throwable finalException) {
        super(Integer.MAX_VALUE, null);
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
