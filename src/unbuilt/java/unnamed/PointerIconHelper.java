/*
 * Sets a view's pointer icon from a spec. An AndroidPointerIcon supplies the system icon type, and
 * any other spec falls back to the fixed type 1000. setPointerIcon is skipped when the view's
 * current icon already equals the resolved one.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void setPointerIcon(View view, PointerIconSpec pointerIconSpec) {
        PointerIcon systemIcon;
        if (pointerIconSpec instanceof AndroidPointerIcon) {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), ((AndroidPointerIcon) pointerIconSpec).getType());
        } else {
            systemIcon = PointerIcon.getSystemIcon(view.getContext(), 1000);
        }
        if (Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
            return;
        }
        view.setPointerIcon(systemIcon);
    }
}
