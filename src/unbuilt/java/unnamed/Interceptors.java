/*
 * Invokes an interceptor on a context, subject and continuation, after passing each argument to
 * Intrinsics.h and checking the interceptor's arity.
 */
package unnamed;

public abstract class Interceptors {
    public static final Object intercept(ComposableFn interceptor, InterceptContext context, Object subject, Continuation continuation) {
        Intrinsics.h(interceptor, "interceptor");
        Intrinsics.h(context, "context");
        Intrinsics.h(subject, "subject");
        Intrinsics.h(continuation, "continuation");
        // The interceptor must accept exactly three arguments
        return ((ComposableFn) ArityChecks.checkArity(interceptor, 3)).invoke(context, subject, continuation);
    }
}
