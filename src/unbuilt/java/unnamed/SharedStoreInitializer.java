/*
 * Zero-argument initializer whose invoke always returns null, used by SharedStoreKt through
 * LazyFactory.create.
 */
package unnamed;

public final class SharedStoreInitializer extends FunctionBase implements ClickAction {

  public static final SharedStoreInitializer INSTANCE = new SharedStoreInitializer();

  public SharedStoreInitializer() {
    super(0);
  }

  @Override
  public final ColorSpec invoke() {
    return null;
  }
}
