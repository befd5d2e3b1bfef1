/*
 * Contract for a renderer that takes a Layer and a supplier function, then draws layers and
 * overlays.
 */
package unnamed;

public interface LayerRenderer {
    void setLayer(Layer layer) ;

    void setSupplier(NullaryFunction function) ;

    void drawLayer(Canvas2 canvas, int x, int y, int z) ;

    void drawCachedLayer(Layer layer, int x, int y, int z) ;

    void drawOverlay(Canvas2 canvas, int x, int y, int z);
}
