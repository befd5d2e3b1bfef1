/*
 * Callback type whose onEvent receives an Availability value; it extends BaseListener.
 */
package unnamed;

public interface EventListener extends BaseListener {
    void onEvent(Availability availability);
}
