/*
 * Callback interface with one method that receives an event object of any type.
 */
package unnamed;

public interface Listener {

    void onEvent(Object obj);
}
