/*
 * Static helpers build Paddings as PaddingValuesImpl objects, either from four floats or from
 * another Paddings' four getters.
 */
package unnamed;

public abstract class PaddingValuesFactory implements Paddings {
    public static Paddings create(float left, float top, float right, float bottom) {
        return new PaddingValuesImpl(left, top, right, bottom);
    }

    /**
     * Copies the four current values into a new object; a null original throws on the first getter
     * call.
     */
    public static Paddings copyOf(Paddings original) {
        return new PaddingValuesImpl(original.getLeft(), original.getTop(), original.getRight(), original.getBottom());
    }

    @Override
    public abstract float getLeft();

    @Override
    public abstract float getTop();

    @Override
    public abstract float getRight();

    @Override
    public abstract float getBottom();
}
