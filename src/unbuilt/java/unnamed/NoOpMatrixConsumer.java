/*
 * Singleton one-argument function that unwraps an fV0 through r() and ignores the array, returning
 * Z92.a.
 */
package unnamed;

public final class NoOpMatrixConsumer extends LE0 implements Ed0 {
    public static final NoOpMatrixConsumer INSTANCE = new NoOpMatrixConsumer();

    public NoOpMatrixConsumer() {
        super(1);
    }

    public final void consume(float[] matrix) {
    }

    @Override
    public Object invoke(Object matrixWrapper) {
        consume(((fV0) matrixWrapper).r());
        return Z92.a;
    }
}
