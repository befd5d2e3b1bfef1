/*
 * Holds three float positions (left, top and right) and an android Rational aspect ratio. The
 * constructor sets all four, and getters read them back; the fields are also public and writable.
 */
package unnamed;

import android.util.Rational;

public class PipParams {
    public Rational aspectRatio;

    public float left;
    public float top;
    public float right;

    public PipParams(float left, float top, float right, Rational aspectRatio) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.aspectRatio = aspectRatio;
    }

    public float getRight() {
        return right;
    }

    public Rational getAspectRatio() {
        return aspectRatio;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }
}
