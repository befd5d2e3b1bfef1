/*
 * Adapter built over ProtoConfigMessage's default instance; the parametersHolder argument is
 * ignored.
 */
package unnamed;

public final class ProtoDefaultInstance extends BaseAdapter2 implements ConfigAware {
    public ProtoDefaultInstance(ParametersHolder parametersHolder) {
        super(ProtoConfigMessage.getDefaultInstance());
    }
}
