/*
 * Keeps a list of animators paired with int values, plus one listener shared by all of them. When
 * any tracked animator ends, the listener clears currentAnimator only if that animator is the
 * current one. Entries are only appended here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimationTracker {
    public TrackedAnimator currentTrack = null;
    public ValueAnimator currentAnimator = null;
    public final Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // This is an identity check, so an older animator ending does not clear a different
            // current one.
            if (AnimationTracker.this.currentAnimator == animation) {
                AnimationTracker.this.currentAnimator = null;
            }
        }
    };
    public final ArrayList<TrackedAnimator> trackedAnimations = new ArrayList<>();

    public static class TrackedAnimator {
        public final ValueAnimator animator;
        public final int[] values;

        public TrackedAnimator(int[] values, ValueAnimator animator) {
            this.values = values;
            this.animator = animator;
        }
    }

    public void trackAnimation(int[] values, ValueAnimator animator) {
        TrackedAnimator ta = new TrackedAnimator(values, animator);
        // The same listener instance is added to every tracked animator.
        animator.addListener(this.endListener);
        this.trackedAnimations.add(ta);
    }
}
