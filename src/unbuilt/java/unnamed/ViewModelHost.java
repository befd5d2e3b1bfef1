package unnamed;

/**
 * Adapter subclass whose constructor passes BinaryMessage's default instance to BaseAdapter2.
 */
public final class ViewModelHost extends BaseAdapter2 implements ConfigAware {

    public ViewModelHost(HostMarker self) {
        super(BinaryMessage.getDefaultInstance());
    }
}
