package unnamed;

/**
 * Stateless one-argument function that casts its input to TransformInput and returns
 * ItemTransforms.apply of it.
 */
public class TransformFunction implements OneArgFunction {
    public static final TransformFunction instance = new TransformFunction();

    @Override
    public Object invoke(Object input) {
        return ItemTransforms.apply((TransformInput) input);
    }
}
