/*
 * Interface that adds nothing to EventSinkBase.
 */
package unnamed;

public interface EventSink extends EventSinkBase {
}
