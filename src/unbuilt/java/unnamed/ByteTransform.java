/*
 * Abstract transform over a range of a byte array, chosen by a direction argument.
 */
package unnamed;

public abstract class ByteTransform {
    public abstract int transform(int direction, byte[] data, int offset, int length);
}
