/*
 * Fallback for the graphics context local: unprovided reads throw IllegalStateException naming
 * LocalGraphicsContext.
 */
package unnamed;

public final class GraphicsContextDefault extends FunctionBase implements ClickAction {
    public static final GraphicsContextDefault instance = new GraphicsContextDefault();

    public GraphicsContextDefault() {
        super(0);
    }

    @Override
    public final RenderTarget invoke() {
        CompositionLocals2.reportMissing("LocalGraphicsContext");
        throw new NothingValueException();
    }
}
