/*
 * Adapter whose base is built around SpecMessage's default instance.
 */
package unnamed;

public final class DefaultSpecHolder extends BaseAdapter2 implements ConfigAware {
    public DefaultSpecHolder(ParametersHolder parametersHolder) {
        super(SpecMessage.getDefaultInstance());
    }
}
