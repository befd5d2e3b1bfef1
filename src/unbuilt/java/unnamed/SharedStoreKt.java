/*
 * Holds one shared store, created through LazyFactory with SharedStoreInitializer when the class
 * initializes.
 */
package unnamed;

public abstract class SharedStoreKt {
  public static final SharedStoreType sharedStore = LazyFactory.create(SharedStoreInitializer.INSTANCE);

  public static final SharedStoreType getSharedStore() {
    return sharedStore;
  }
}
