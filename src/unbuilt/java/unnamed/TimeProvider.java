/*
 * Single-method interface that derives a long from an IntRect, two offsets and RequestOptions.
 */
package unnamed;

public interface TimeProvider {
    long resolveTime(IntRect view, long srcOffset, RequestOptions srcSize, long dstOffset);
}
