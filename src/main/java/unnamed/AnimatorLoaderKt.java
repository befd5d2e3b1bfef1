/*
 * Loads an Animator from an animator resource id by passing the Context and id to
 * AnimatorInflater.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

public abstract class AnimatorLoaderKt {

    public static Animator loadAnimator(Context context, int animatorRes) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }
}
