/*
 * Passes each argument with its name to Ps0.h, then builds a wN chain when Mh1.a() or debug is
 * true, and an lY1 otherwise.
 */
package unnamed;

import java.util.List;

public abstract class InterceptorFactory {
    public static final Kh1 createChain(Object context, List interceptors, Object subject, HJ coroutineContext, boolean debug) {
        Ps0.h(context, "context");
        Ps0.h(interceptors, "interceptors");
        Ps0.h(subject, "subject");
        Ps0.h(coroutineContext, "coroutineContext");
        // lY1 takes subject first and context second, the reverse of wN's order.
        return (Mh1.a() || debug) ? new wN(context, interceptors, subject, coroutineContext) : new lY1(subject, context, interceptors);
    }
}
