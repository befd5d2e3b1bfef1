package unnamed;

/**
 * Scroll contract: dispatch a raw delta, report whether a scroll is running, run a suspending
 * scroll with a priority and a block, and answer forward and backward checks that default to true.
 */
public interface ScrollableState {

    /**
     * Fills in omitted arguments: when bit value 1 of mask is set, priority becomes
     * ScrollPriority.Default. A non-null obj throws UnsupportedOperationException.
     */
    public static Object scrollWithDefaults(ScrollableState scrollableState, ScrollPriority priority, TwoArgFunction block, SuspendContinuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        if ((mask & 1) != 0) {
            priority = ScrollPriority.Default;
        }
        return scrollableState.scroll(priority, block, continuation);
    }

    float dispatchRawDelta(float f);

    default boolean canScrollBackward() {
        return true;
    }

    default boolean canScrollForward() {
        return true;
    }

    boolean isScrollInProgress();

    Object scroll(ScrollPriority priority, TwoArgFunction block, SuspendContinuation continuation);
}
