package unnamed;

import android.view.MotionEvent;

/**
 * Utility methods to filter motion events.
 */
public abstract class MotionEventUtils {
    /**
     * Checks if a motion event contains specific sources.
     * <br></br>
     * Applies a bitwise 'and' to the motion event source (<a href="https://developer.android.com/reference/android/view/MotionEvent#getSource()">MotionEvent.getSource()</a>)
     * and tests if the result corresponds to the source to be tested.
     *
     * @param event  the event
     * @param source the source sought
     * @return `true` if `event` contains the given input `source`
     */
    public static boolean hasSource(MotionEvent event, int source) {
        // Every bit of source must be set, so a composite source matches only events carrying all
        // its bits. A source of 0 always matches.
        return (event.getSource() & source) == source;
    }
}
