package unnamed;

/**
 * Contract to render an item with content and a composer, and to dispose of it.
 */
public interface ItemRenderer {
    void dispose(Object obj);

    void render(Object obj, TwoArgFunction content, ComposeContext composer, int i);
}
