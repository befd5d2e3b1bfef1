/*
 * Callback pair told when a value-consuming action starts and stops.
 */
package unnamed;

public interface ActionListener2 {
    void onStarted(ValueConsumer action);
    void onStopped(ValueConsumer action);
}
