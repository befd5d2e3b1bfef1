/*
 * Tells a Segment apart from the SegmentMarkers closed marker by reference identity; castSegment
 * throws IllegalStateException for the marker and otherwise casts.
 */
package unnamed

internal object SegmentUtils {
    @JvmStatic
    fun castSegment(value: Any?): Segment {
        if (value === SegmentMarkers.closed()) {
            throw IllegalStateException("Does not contain segment")
        }
        return value as Segment
    }

    @JvmStatic
    fun isClosed(value: Any?): Boolean = value === SegmentMarkers.closed()

    // Returns the value unchanged.
    @JvmStatic
    fun <T> identity(value: T): T = value
}
