/*
 * Numeric helpers for one-dimensional cubic Bezier curves: evaluating the polynomial, finding
 * parameters in [0, 1] where a quadratic or cubic reaches zero, and bounding a cubic's range.
 * Candidate roots go through storeUnitRoot or the same inline test, which snaps values just
 * outside [0, 1] onto the nearest end and rejects the rest as NaN. bezierBounds chains these,
 * writing derivative roots and the inflection parameter into a caller's array from offset i and
 * then evaluating the curve at each.
 */
package unnamed;

public abstract class ArithmeticBezier {
    // Evaluates the cubic Bezier polynomial with control values f, f2, f3 and f4 at t.
    public static final float evalBezier(float f, float f2, float f3, float f4, float t) {
        // Horner form with cubic coefficient f4 - f + 3(f2 - f3), quadratic 3(f - 2f2 + f3),
        // linear 3(f2 - f) and constant f. Example: values 0, 0, 1, 1 at t = 0.5 give coefficients
        // -2, 3, 0, 0 and the result -0.25 + 0.75 = 0.5.
        return (((((((((f2 - f3) * 3.0f) + f4) - f) * t) + (((f3 - (f2 * 2.0f)) + f) * 3.0f)) * t) + ((f2 - f) * 3.0f)) * t) + f;
    }

    /**
     * Expands to 3f·t(1-t)² + 3f2·t²(1-t) + t³ with t = f3, the cubic Bezier from 0 to 1 with
     * control values f and f2. Example: f = 0, f2 = 1, t = 0.5 gives 0.375 + 0.125 = 0.5.
     */
    public static final float cubicSegment(float f, float f2, float f3) {
        return ((((((f - f2) + 0.33333334f) * f3) + (f2 - (2.0f * f))) * f3) + f) * 3.0f * f3;
    }

    public static final int addUnitRoot(float f, float[] fArr, int i) {
        return storeUnitRoot(f, fArr, i);
    }

    // Stores the roots of the quadratic within [0, 1] in ascending order and returns their count.
    public static final int solveQuadratic(float f, float f2, float f3, float[] fArr, int i) {
        double d = f;
        double d2 = f2;
        double d3 = f3;
        int i2;
        // With f - 2f2 + f3 = 0 the quadratic reduces to f + 2(f2 - f)t; if f2 also equals f3 it
        // is constant, so no root is reported.
        if (d - (2.0d * d2) + d3 == 0.0d) {
            if (d2 == d3) {
                i2 = 0;
            } else {
                i2 = storeUnitRoot((float) (((d2 * 2.0d) - d3) / ((d2 * 2.0d) - (d3 * 2.0d))), fArr, i) + 0;
            }
        } else {
            // Roots are (f - f2 ± sqrt(f2² - f·f3)) / (f - 2f2 + f3); a negative discriminant
            // makes sqrt NaN, which storeUnitRoot rejects, and a rejected first root lets the
            // second one overwrite slot i.
            double dSqrt = -Math.sqrt((d2 * d2) - (d * d3));
            double d4 = (-d) + d2;
            double d5 = (d - (2.0d * d2)) + d3;
            int unitRoot = storeUnitRoot((float) ((-(dSqrt + d4)) / d5), fArr, i + 0);
            i2 = unitRoot + storeUnitRoot((float) ((dSqrt - d4) / d5), fArr, i + unitRoot);
            // Orders two roots ascending and merges a double root. Example: 1, -1, 1 gives
            // denominator 4, discriminant 0 and both roots 0.5, so 1 is returned.
            if (i2 > 1) {
                float f4 = fArr[i];
                int i3 = i + 1;
                float f5 = fArr[i3];
                if (f4 > f5) {
                    fArr[i] = f5;
                    fArr[i3] = f4;
                    return 2;
                }
                if (f4 == f5) {
                    return 1;
                }
            }
        }
        return i2;
    }

    // Returns the root of the cubic Bezier polynomial within [0, 1], or NaN if there is none.
    public static final float solveBezierX(float f, float f2, float f3, float f4) {
        double d = f;
        // d2, d3 and d4 are the quadratic, linear and cubic power-basis coefficients; a magnitude
        // below 1e-7 counts as zero and picks the quadratic, linear or no-root path.
        double d2 = ((d - (f2 * 2.0d)) + f3) * 3.0d;
        double d3 = (f2 - f) * 3.0d;
        double d4 = ((-f) + ((f2 - f3) * 3.0d)) + f4;
        if (Math.abs(d4 - 0.0d) < 1.0E-7d) {
            // The cubic term vanishes: solve a quadratic or a linear equation.
            if (Math.abs(d2 - 0.0d) < 1.0E-7d) {
                if (Math.abs(d3 - 0.0d) < 1.0E-7d) {
                    return Float.NaN;
                }
                float f5 = (float) ((-d) / d3);
                if (f5 < 0.0f) {
                    if (f5 >= -8.34465E-7f) {
                        return 0.0f;
                    }
                } else {
                    if (!(f5 > 1.0f)) {
                        return f5;
                    }
                    if (f5 <= 1.0000008f) {
                        return 1.0f;
                    }
                }
                return Float.NaN;
            }
            // The +sqrt root is tried first and the other is returned only if it is rejected; a
            // negative discriminant makes both NaN.
            double dSqrt = Math.sqrt((d3 * d3) - (4.0d * d2 * d));
            double d5 = d2 * 2.0d;
            float f6 = (float) ((dSqrt - d3) / d5);
            if (f6 < 0.0f) {
                f6 = f6 >= -8.34465E-7f ? 0.0f : Float.NaN;
            } else if (f6 > 1.0f) {
                f6 = f6 > 1.0000008f ? Float.NaN : 1.0f;
            }
            if (!Float.isNaN(f6)) {
                return f6;
            }
            float f7 = (float) (((-d3) - dSqrt) / d5);
            if (f7 < 0.0f) {
                if (f7 >= -8.34465E-7f) {
                    return 0.0f;
                }
            } else {
                if (!(f7 > 1.0f)) {
                    return f7;
                }
                if (f7 <= 1.0000008f) {
                    return 1.0f;
                }
            }
            return Float.NaN;
        }
        // Makes the cubic monic and forms Cardano's Q as d8 and a negated R as d9, with
        // discriminant d11 = R² + Q³ whose sign picks the branch below.
        double d6 = d2 / d4;
        double d7 = d3 / d4;
        double d8 = ((d7 * 3.0d) - (d6 * d6)) / 9.0d;
        double d9 = ((((2.0d * d6) * d6) * d6) - ((9.0d * d6) * d7) + ((d / d4) * 27.0d)) / 54.0d;
        double d10 = d8 * d8 * d8;
        double d11 = (d9 * d9) + d10;
        double d12 = d6 / 3.0d;
        if (d11 < 0.0d) {
            // Three real roots.
            double dSqrt2 = Math.sqrt(-d10);
            double d13 = (-d9) / dSqrt2;
            if (d13 < -1.0d) {
                d13 = -1.0d;
            }
            double dAcos = Math.acos(d13 > 1.0d ? 1.0d : d13);
            double d14 = FloatRoots.cbrt((float) dSqrt2) * 2.0f;
            // Roots are tried in a fixed order and the first one in [0, 1] is returned, which need
            // not be the smallest.
            float f8 = (float) ((Math.cos(dAcos / 3.0d) * d14) - d12);
            if (f8 < 0.0f) {
                f8 = f8 >= -8.34465E-7f ? 0.0f : Float.NaN;
            } else if (f8 > 1.0f) {
                f8 = f8 > 1.0000008f ? Float.NaN : 1.0f;
            }
            if (!Float.isNaN(f8)) {
                return f8;
            }
            float f9 = (float) ((Math.cos((6.283185307179586d + dAcos) / 3.0d) * d14) - d12);
            if (f9 < 0.0f) {
                f9 = f9 >= -8.34465E-7f ? 0.0f : Float.NaN;
            } else if (f9 > 1.0f) {
                f9 = f9 > 1.0000008f ? Float.NaN : 1.0f;
            }
            if (!Float.isNaN(f9)) {
                return f9;
            }
            float f10 = (float) ((d14 * Math.cos((dAcos + 12.566370614359172d) / 3.0d)) - d12);
            if (f10 < 0.0f) {
                if (f10 >= -8.34465E-7f) {
                    return 0.0f;
                }
            } else {
                if (!(f10 > 1.0f)) {
                    return f10;
                }
                if (f10 <= 1.0000008f) {
                    return 1.0f;
                }
            }
            return Float.NaN;
        }
        if (d11 == 0.0d) {
            // A repeated real root.
            float f11 = -FloatRoots.cbrt((float) d9);
            float f12 = (float) d12;
            float f13 = (2.0f * f11) - f12;
            if (f13 < 0.0f) {
                f13 = f13 >= -8.34465E-7f ? 0.0f : Float.NaN;
            } else if (f13 > 1.0f) {
                f13 = f13 > 1.0000008f ? Float.NaN : 1.0f;
            }
            if (!Float.isNaN(f13)) {
                return f13;
            }
            float f14 = (-f11) - f12;
            if (f14 < 0.0f) {
                if (f14 >= -8.34465E-7f) {
                    return 0.0f;
                }
            } else {
                if (!(f14 > 1.0f)) {
                    return f14;
                }
                if (f14 <= 1.0000008f) {
                    return 1.0f;
                }
            }
            return Float.NaN;
        }
        // A single real root.
        double dSqrt3 = Math.sqrt(d11);
        float f15 = (float) ((FloatRoots.cbrt((float) ((-d9) + dSqrt3)) - FloatRoots.cbrt((float) (d9 + dSqrt3))) - d12);
        if (f15 < 0.0f) {
            if (f15 >= -8.34465E-7f) {
                return 0.0f;
            }
        } else {
            if (!(f15 > 1.0f)) {
                return f15;
            }
            if (f15 <= 1.0000008f) {
                return 1.0f;
            }
        }
        return Float.NaN;
    }

    // Returns the minimum and maximum of the cubic Bezier polynomial over [0, 1], packed into a long.
    public static final long bezierBounds(float f, float f2, float f3, float f4, float[] fArr, int i) {
        // f5, f6 and f7 are the control values of the quadratic Bezier that is the curve's
        // derivative, so its roots are the interior extrema.
        float f5 = (f2 - f) * 3.0f;
        float f6 = (f3 - f2) * 3.0f;
        float f7 = (f4 - f3) * 3.0f;
        int iSolveQuadratic = solveQuadratic(f5, f6, f7, fArr, i);
        // Root of the derivative's own slope f8 + (2(f7 - f6) - f8)t; a zero denominator yields
        // infinity or NaN, which is rejected. Writes reach at most offset i + 2, so fArr needs
        // three slots from i.
        float f8 = (f6 - f5) * 2.0f;
        int iAddUnitRoot = iSolveQuadratic + addUnitRoot((-f8) / (((f7 - f6) * 2.0f) - f8), fArr, i + iSolveQuadratic);
        // Endpoints seed the range. Example: 0, 2, 2, 0 gives derivative values 6, 0, -6, one
        // extremum at 0.5 with value 1.5 and an infinite inflection parameter that is dropped, so
        // the bounds are 0 and 1.5.
        float f5fMin = Math.min(f, f4);
        float f6fMax = Math.max(f, f4);
        for (int i2 = 0; i2 < iAddUnitRoot; i2++) {
            float fEvalBezier = evalBezier(f, f2, f3, f4, fArr[i + i2]);
            f5fMin = Math.min(f5fMin, fEvalBezier);
            f6fMax = Math.max(f6fMax, fEvalBezier);
        }
        return PackedFloats.pack(f5fMin, f6fMax);
    }

    // Stores f snapped to [0, 1] (or NaN when it lies outside) and returns 1 if it is a valid root.
    public static final int storeUnitRoot(float f, float[] fArr, int i) {
        // NaN fails both comparisons and is stored unchanged, counting as no root; the slot is
        // written even when the value is rejected.
        if (f < 0.0f) {
            f = f >= -8.34465E-7f ? 0.0f : Float.NaN;
        } else if (f > 1.0f) {
            f = f > 1.0000008f ? Float.NaN : 1.0f;
        }
        fArr[i] = f;
        return !Float.isNaN(f) ? 1 : 0;
    }
}
