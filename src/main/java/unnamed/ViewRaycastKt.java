/*
 * Turns a pixel position on a Filament view into a camera ray by normalizing it to viewport
 * fractions for CameraRays.screenToRay.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.filament.Camera;
import com.google.android.filament.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewRaycastKt {

    public static final Ray raycastFromMotion(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return raycast(view, motionEvent.getX(), motionEvent.getY());
    }

    public static final Ray raycast(View view, float x, float y) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Camera camera = view.getCamera();
        Intrinsics.checkNotNull(camera);
        // Divides by the viewport size and flips y, because touch y grows downward. For example,
        // (270, 240) in a 1080x960 viewport becomes (0.25, 0.75).
        return CameraRays.screenToRay(camera, new ViewportPoint(x / view.getViewport().width, 1.0f - (y / view.getViewport().height)));
    }
}
