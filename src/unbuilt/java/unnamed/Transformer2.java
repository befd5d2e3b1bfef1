/*
 * Interface that turns an AuthState into an object. Its companion holds a shared Default: a
 * DefaultTransformer built from MapFactory.create().
 */
package unnamed;

public interface Transformer2 {

    public static final Companion INSTANCE = Companion.INSTANCE;

    Object transform(AuthState authState);

    public final class Companion {
        public static final Transformer2 Default = new DefaultTransformer(MapFactory.create());
        public static final Companion INSTANCE = new Companion();

        public final Transformer2 getDefault() {
            return Default;
        }
    }
}
