/*
 * Single shared function object that draws only the scope's content with no border.
 * drawContentOnly passes it to onDraw.
 */
package unnamed;

public final class DrawContentLambda extends FunctionBase implements Function1 {
    public static final DrawContentLambda INSTANCE = new DrawContentLambda();

    public DrawContentLambda() {
        super(1);
    }

    public final void drawInto(DrawScope2 drawScope) {
        drawScope.drawContent();
    }

    @Override
    public Object invoke(Object obj) {
        drawInto((DrawScope2) obj);
        return KotlinUnit.INSTANCE;
    }
}
