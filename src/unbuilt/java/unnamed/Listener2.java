/*
 * Callback interface with a single method that receives an UpdateResult.
 */
package unnamed;

public interface Listener2 {
    void onUpdate(UpdateResult result);
}
