package unnamed;

/**
 * Adapter subclass whose constructor passes LayoutMessage's default instance to BaseAdapter2.
 */
public final class ScrollLayoutHost extends BaseAdapter2 implements ConfigAware {

    public ScrollLayoutHost(Rect2 self) {
        super(LayoutMessage.getDefaultInstance());
    }
}
