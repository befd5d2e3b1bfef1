/*
 * Holds one TypeRegistry, built once at class load from TypeRegistryDefaults.create(), and
 * resolves every lookup through it.
 */
package unnamed;

public abstract class ComponentRegistry {
    public static final TypeRegistry registry = new TypeRegistry(TypeRegistryDefaults.create());

    public static TypeBinding lookup(Class<?> type) {
        return registry.resolve(type);
    }

    public static TypeRegistry getRegistry() {
        return registry;
    }
}
