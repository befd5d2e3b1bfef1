/*
 * Interface for any object that exposes a CoroutineContext through one getter.
 */
package unnamed;

public interface CoroutineScope {
   CoroutineContext getCoroutineContext();
}
