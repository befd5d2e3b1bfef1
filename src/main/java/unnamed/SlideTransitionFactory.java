/*
 * Singleton factory whose createSlide returns a new Slide transition on each call, set to slide in
 * from the start edge.
 */
package unnamed;

import android.transition.Slide;
import android.transition.Transition;

public final class SlideTransitionFactory {
    public static final SlideTransitionFactory INSTANCE = new SlideTransitionFactory();

    public final Transition createSlide() {
        Slide slide = new Slide();
        // Gravity.START
        slide.setSlideEdge(8388611);
        return slide;
    }
}
