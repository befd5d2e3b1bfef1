package unnamed;

/**
 * Listener is a two-argument callback; its argument types are not fixed here.
 */
public interface Controller2 {
    boolean isActive();

    boolean isEnabled();

    void setListener(TwoArgFunction listener);

    void start();
}
