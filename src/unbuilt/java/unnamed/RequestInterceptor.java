/*
 * Narrows SuspendHandler's handle so that it takes a ValueCollector and a Continuation.
 */
package unnamed;

public interface RequestInterceptor extends SuspendHandler {
   @Override
   Object handle(ValueCollector collector, Continuation continuation);
}
