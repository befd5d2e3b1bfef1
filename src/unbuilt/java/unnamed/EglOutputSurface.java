/*
 * Immutable value naming an EGL surface with its width and height, used as a
 * GlRenderer.OutputSurface. Only the surface is checked for null; width and height are stored as
 * given.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class EglOutputSurface extends GlRenderer.OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public EglOutputSurface(EGLSurface eglSurface, int width, int height) {
        if (eglSurface != null) {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
        } else {
            throw new NullPointerException("Null eglSurface");
        }
    }

    @Override // unnamed.GlRenderer.OutputSurface
    public EGLSurface getEglSurface() {
        return this.eglSurface;
    }

    @Override // unnamed.GlRenderer.OutputSurface
    public int getHeight() {
        return this.height;
    }

    @Override // unnamed.GlRenderer.OutputSurface
    public int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any OutputSurface and compares it through its getters on surface, width
        // and height.
        if (obj instanceof GlRenderer.OutputSurface) {
            GlRenderer.OutputSurface other = (GlRenderer.OutputSurface) obj;
            if (!this.eglSurface.equals(other.getEglSurface()) || this.width != other.getWidth() || this.height != other.getHeight()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the surface hash, then width, then height, applying XOR and a multiply at each
        // step. Objects that are equal therefore hash alike.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public String toString() {
        return "OutputSurface{eglSurface=" + this.eglSurface + ", width=" + this.width + ", height=" + this.height + "}";
    }
}
