/*
 * Three static helpers run a two-argument block on a receiver. Each calls it through Qs0.e, unless
 * the block is a zg, in which case it is cast and invoked directly. a passes the outcome to a
 * continuation through resumeWith and wraps thrown errors with lB1.a. b and c return the outcome
 * instead, first passing it through scope.E0 and turning a WC state into a thrown exception.
 */
package unnamed;

public abstract class S92 {

    public static final void a(Sd0 block, Object receiver, jJ continuation) {
        jJ completion = xN.a(continuation);
        Object obj;

        try {
            HJ context = completion.getContext();
            // The context element taken here is restored in the finally block even when the block
            // throws.
            Object threadContextElement = k22.i(context, null);

            try {
                xN.b(completion);
                if (!(block instanceof zg)) {
                    obj = Qs0.e(block, receiver, completion);
                } else {
                    obj = ((Sd0) z72.f(block, 2)).invoke(receiver, completion);
                }
            } finally {
                k22.f(context, threadContextElement);
            }
        } catch (Throwable e) {
            // A throwing block resumes the completion with a wrapped failure and returns early, so
            // the completion is not resumed again below.
            completion.resumeWith(iB1.b(lB1.a(e)));
            return;
        }

        // When the block returns the same object as Rs0.g(), the completion is not resumed here.
        if (obj != Rs0.g()) {
            completion.resumeWith(iB1.b(obj));
        }
    }

    public static final Object b(oI1 scope, Object receiver, Sd0 block) {
        try {
            Object result;
            try {
                if (!(block instanceof zg)) {
                    result = Qs0.e(block, receiver, scope);
                } else {
                    result = ((Sd0) z72.f(block, 2)).invoke(receiver, scope);
                }
            } catch (Throwable e) {
                // A thrown error is wrapped in WC so it passes through scope.E0 like an ordinary
                // result.
                result = new WC(e, false, 2, null);
            }

            // A result identical to Rs0.g() skips E0 and is returned as is.
            if (result == Rs0.g()) {
                return Rs0.g();
            }
            Object state = scope.E0(result);
            // An E0 state equal to Dv0.b is also reported as Rs0.g().
            if (state == Dv0.b) {
                return Rs0.g();
            }
            if (state instanceof WC) {
                throw ((WC) state).a;
            }
            return Dv0.h(state);
        } catch (Throwable undeclared) {
            // The catch-all also carries the exception thrown for a WC state out unchanged.
            throw rethrow(undeclared);
        }
    }

    public static final Object c(oI1 scope, Object receiver, Sd0 block) {
        try {
            Object result;
            try {
                if (!(block instanceof zg)) {
                    result = Qs0.e(block, receiver, scope);
                } else {
                    result = ((Sd0) z72.f(block, 2)).invoke(receiver, scope);
                }
            } catch (Throwable cause) {
                result = new WC(cause, false, 2, null);
            }

            if (result == Rs0.g()) {
                return Rs0.g();
            }

            Object state = scope.E0(result);
            if (state == Dv0.b) {
                return Rs0.g();
            }

            if (state instanceof WC) {
                Throwable cause = ((WC) state).a;

                // A timeout of this very scope is not rethrown; the block's own result is kept.
                if (cause instanceof Z22 && ((Z22) cause).b == scope) {
                    // If the block itself threw, its own exception is rethrown instead of the
                    // scope's cause.
                    if (result instanceof WC) {
                        throw ((WC) result).a;
                    }
                    return result;
                }

                throw cause;
            }

            return Dv0.h(state);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
