/*
 * ProviderPair exposes a TaskResult as first and a StateProvider as second.
 */
package unnamed;

public interface ProviderPair {
   TaskResult getFirst();

   StateProvider getSecond();
}
