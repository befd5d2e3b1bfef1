/*
 * Density-based conversions between unscaled values and pixels: L0 multiplies by getDensity, w0
 * and u0 divide by it, and the remaining defaults build on L0 or w0.
 */
package unnamed;

public interface yR extends fb0 {
    float getDensity();

    default float L0(float value) {
        return value * getDensity();
    }

    default int d1(float value) {
        float px = L0(value);
        // Any infinite result, of either sign, becomes Integer.MAX_VALUE instead of reaching
        // Math.round; for example, density 2.5 and value 10 give 25.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float o1(long textUnit) {
        // Any other unit throws IllegalStateException before conversion.
        if (!J12.g(H12.g(textUnit), J12.b.b())) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return L0(d0(textUnit));
    }

    default float w0(float px) {
        return eW.s(px / getDensity());
    }

    default float u0(int px) {
        return eW.s(px / getDensity());
    }

    // 9205357640488583168L packs two NaN floats: the unspecified size.
    default long j1(long dpSize) {
        return dpSize != 9205357640488583168L ? cP1.a(L0(iW.h(dpSize)), L0(iW.g(dpSize))) : bP1.b.a();
    }

    default long T(long size) {
        return size != 9205357640488583168L ? gW.b(w0(bP1.i(size)), w0(bP1.g(size))) : iW.b.a();
    }

    default long q0(float px) {
        return S(w0(px));
    }
}
