/*
 * isRotated90 holds for format-256 images while the mo0 value from hU.a(mo0.class) is missing or
 * its h(Rv.i) check passes.
 */
package unnamed;

public class ImageRotationChecker {

    public boolean isEnabled() {
        mo0 quirk = (mo0) hU.a(mo0.class);
        return quirk == null || quirk.h(Rv.i);
    }

    public boolean isRotated90(androidx.camera.core.d image) {
        // 256 is ImageFormat.JPEG
        return isEnabled() && image.m() == 256;
    }
}
