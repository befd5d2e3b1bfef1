/*
 * Packs the screen-relative raw X and Y of one pointer in a MotionEvent into a single long through
 * FloatPairPacker.
 */
package unnamed;

import android.view.MotionEvent;

public final class PointerPacker {
    public static final PointerPacker INSTANCE = new PointerPacker();

    public final long packPointer(MotionEvent event, int pointerIndex) {
        float rawX = event.getRawX(pointerIndex);
        float rawY = event.getRawY(pointerIndex);

        return FloatPairPacker.pack(rawX, rawY);
    }
}
