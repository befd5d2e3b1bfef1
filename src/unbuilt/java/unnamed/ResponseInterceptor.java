/*
 * Contract for intercepting a response given its chain; it returns a cA1. NONE always returns
 * null, and DEFAULT is a shared DefaultInterceptor instance.
 */
package unnamed;

public interface ResponseInterceptor {
    Companion COMPANION = Companion.$$INSTANCE;

    ResponseInterceptor NONE = new Companion.NoOpInterceptor();

    ResponseInterceptor DEFAULT = new DefaultInterceptor(null, 1, null);

    final class Companion {

        public static final Companion $$INSTANCE = new Companion();

        public static final class NoOpInterceptor implements ResponseInterceptor {
            @Override
            public cA1 intercept(Chain chain, HttpResponse httpResponse) {
                return null;
            }
        }
    }

    cA1 intercept(Chain chain, HttpResponse httpResponse);
}
