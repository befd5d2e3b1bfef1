/*
 * Exposes one shared Config, fetched once from ConfigAccessor when the class is initialized.
 */
package unnamed;

public abstract class DefaultHolder2 {
    public static final Config getInstance() {
        return instance;
    }

    public static final Config instance = ConfigAccessor.getDefaultConfig();
}
