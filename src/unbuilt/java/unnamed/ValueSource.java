/*
 * Pairs a SuspendHandler dispatcher with a resolve step that takes a SuspendContinuation.
 */
package unnamed;

public interface ValueSource {
    SuspendHandler getDispatcher();

    Object resolve(SuspendContinuation continuation);
}
