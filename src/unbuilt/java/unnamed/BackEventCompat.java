/*
 * Snapshot of a back gesture: touch coordinates, progress and swipe edge. It is built either from
 * raw values or from a platform BackEvent, whose four values are read through BackEventMapper.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
    public static final Companion Companion = new Companion(null);

    public final float progress;

    public final int swipeEdge;

    public final float touchX;

    public final float touchY;

    /**
     * Parameter order is touchX, touchY, progress, swipeEdge, which differs from field declaration
     * order.
     */
    public BackEventCompat(float f, float f2, float f3, int i) {
        this.touchX = f;
        this.touchY = f2;
        this.progress = f3;
        this.swipeEdge = i;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final int getSwipeEdge() {
        return this.swipeEdge;
    }

    public String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }

    /**
     * Calls the mapper in the same order as the primary constructor's parameters, one call per
     * value.
     */
    public BackEventCompat(final BackEvent backEvent) {
        this(BackEventMapper.INSTANCE.touchX(backEvent), BackEventMapper.INSTANCE.touchY(backEvent), BackEventMapper.INSTANCE.progress(backEvent), BackEventMapper.INSTANCE.swipeEdge(backEvent));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(eO marker) {
            this();
        }
    }
}
