/*
 * Base for carousel sizing strategies. Subclasses decide how to build an item and whether it is
 * visible, while the base keeps small and medium sizes that fall back to context defaults, plus
 * two numeric helpers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class CarouselStrategy {
    public float smallSize;
    public float mediumSize;

    public abstract com.google.android.material.carousel.b createItem(Ew layoutManager, View view);

    public abstract boolean isItemVisible(Ew layoutManager, int i);
    public float getMediumSize() { return this.mediumSize; }
    public float getSmallSize() { return this.smallSize; }

    public boolean isAllowed() { return true; }

    public void initDefaults(Context context) {
        // A size of zero or below counts as unset and is replaced from the context, while any
        // positive value already set is kept.
        this.smallSize = this.smallSize > 0.0f ? this.smallSize : com.google.android.material.carousel.a.h(context);
        this.mediumSize = this.mediumSize > 0.0f ? this.mediumSize : com.google.android.material.carousel.a.g(context);
    }

    public static int[] doubleEach(int[] arr) {
        int[] iArr = new int[arr.length];
        for (int i = 0; i < iArr.length; i++) {
            iArr[i] = arr[i] * 2;
        }
        return iArr;
    }

    public static float inverseLerp(float f, float f2, float f3) {
        // Finds where f lies between f3 and f2 and returns one minus that fraction; for f3=0,
        // f2=10 and f=2 the result is 1 - 0.2 = 0.8.
        return 1.0f - ((f - f3) / (f2 - f3));
    }
}
