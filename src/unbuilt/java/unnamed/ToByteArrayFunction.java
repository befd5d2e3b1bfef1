/*
 * Casts its argument to byte[] and returns that same reference.
 */
package unnamed;

public final class ToByteArrayFunction implements p52 {
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
