/*
 * Adapter whose base is built from ProtoMessage29's default instance.
 */
package unnamed;

public final class BaseRequestAdapter extends BaseAdapter2 implements ConfigAware {

    public BaseRequestAdapter(ScenarioHolderBase scenario) {
        super(ProtoMessage29.getDefaultInstance());
    }
}
