/*
 * Gets a StoreHandle for the given owner from ViewModelResolver.resolve, passing the result of
 * IntIdentity.identity(16).
 */
package unnamed;

public abstract class StoreFactory {
   public static final StoreHandle createStore(StoreOwner store) {
      return ViewModelResolver.resolve(store, IntIdentity.identity(16));
   }
}
