/*
 * A suspending pointer-input scope on top of DensityConverter. It declares a wait on a pointer
 * event for a given pass, timed blocks with and without a null result on timeout, and getters for
 * pointer state, timeout, uptime and view configuration.
 */
package unnamed;

public interface xe extends DensityConverter {

    /**
     * Bit 0 of i set means the caller left the pass out, so Main is used. With i = 1 any given
     * pass is replaced by Main, and with i = 0 the given pass is kept. A non-null obj is rejected.
     */
    static Object awaitPointerEvent$default(xe scope, PointerEventPass pointerEventPass, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        if ((i & 1) != 0) {
            pointerEventPass = PointerEventPass.Main;
        }
        return scope.awaitPointerEvent(pointerEventPass, continuation);
    }

    Object awaitPointerEvent(PointerEventPass pointerEventPass, Continuation continuation);

    PointerEventState getPointerScope();

    Object withTimeout(long timeMillis, Function2 function2, Continuation continuation);

    long getTimeoutMillis();

    long getUptimeMillis();

    Object withTimeoutOrNull(long timeMillis, Function2 function2, Continuation continuation);

    Dimensions getViewConfiguration();
}
