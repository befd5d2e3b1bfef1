/*
 * Single-method callback that takes a flow collector and a continuation.
 */
package unnamed;

public interface SuspendHandler {
    Object handle(FlowCollector flowCollector, Continuation continuation);
}
