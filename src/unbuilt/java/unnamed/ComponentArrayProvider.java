/*
 * Implements ComponentArraySource by returning, from getComponents, the same array reference given
 * to the constructor, with no copy and no fallback.
 */
package unnamed;

public final class ComponentArrayProvider implements ComponentArraySource {
    public final RegisteredComponent[] components;

    public ComponentArrayProvider(final RegisteredComponent[] components) {
        this.components = components;
    }

    @Override
    public final RegisteredComponent[] getComponents() {
        RegisteredComponent[] defaults = ComponentArraySources.DEFAULT;
        return this.components;
    }
}
