/*
 * Linearly interpolates between evenly spaced samples in values, mapping an input from 0 to 1 onto
 * the segment between neighbouring samples.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Spacing between samples on the input axis; five values give 0.25. At least two values
        // are needed.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Out-of-range inputs clamp to exactly 0 or 1, whatever the first or last sample holds.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With five values, input 0.6 gives min(2, 3) = 2 and a fraction of (0.6 − 0.5) / 0.25 =
        // 0.4, so the result is values[2] + 0.4 × (values[3] − values[2]). The min keeps iMin + 1
        // inside the array.
        int iMin = Math.min((int) ((this.values.length - 1) * input), this.values.length - 2);
        float[] fArr = this.values;
        float f2 = fArr[iMin];
        float f3 = this.step;
        return (((fArr[iMin + 1] - f2) * ((input - (iMin * f3)) / f3)) + f2) / 1.0f;
    }
}
