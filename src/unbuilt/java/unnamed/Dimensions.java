/*
 * Size contract with width, height, spacing and scale. The defaults are a 48 by 48 dp size and
 * Float.MAX_VALUE as the maximum.
 */
package unnamed;

public interface Dimensions {
    long getWidth();

    long getHeight();

    long getSpacing();

    default long getDefaultSize() {
        return SizeFactory.pack(DpUnits.dp(48), DpUnits.dp(48));
    }

    default float getMaximum() {
        return Float.MAX_VALUE;
    }

    float getScale();
}
