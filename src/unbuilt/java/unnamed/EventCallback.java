/*
 * Single-method callback that receives a SetSupplier when an event occurs.
 */
package unnamed;

public interface EventCallback {
    void onEvent(SetSupplier supplier);
}
