/*
 * Creates platform Magnifier wrappers for a view while reporting support as false through a
 * constant. The wrapper forwards show, update and dismiss and reports its size.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements PlatformMagnifier {
    public static final boolean supported = false;
    public static final MagnifierFactory instance = new MagnifierFactory();

    @Override
    public boolean isSupported() {
        return supported;
    }

    @Override
    public MagnifierWrapper create(View view, boolean option, long packedSize, float first, float second, boolean secondOption, ScreenDensity density, float third) {
        // Every argument except view is dropped, so the Magnifier is built with the platform's
        // default settings.
        return new MagnifierWrapper(new Magnifier(view));
    }

    public static class MagnifierWrapper implements Magnifier2 {
        public final Magnifier magnifier;

        public MagnifierWrapper(Magnifier magnifier2) {
            this.magnifier = magnifier2;
        }

        public final Magnifier getMagnifier() {
            return this.magnifier;
        }

        @Override
        public long getSize() {
            // Width and height are packed into one long by IntSize.pack.
            return IntSize.pack(this.magnifier.getWidth(), this.magnifier.getHeight());
        }

        @Override
        public void show(long position, long offset, float zoom) {
            // Only the position is used, split into x and y by DragDelta. Offset and zoom never
            // reach the platform magnifier.
            this.magnifier.show(DragDelta.getX(position), DragDelta.getY(position));
        }

        @Override
        public void update() {
            this.magnifier.update();
        }

        @Override
        public void dismiss() {
            this.magnifier.dismiss();
        }
    }
}
