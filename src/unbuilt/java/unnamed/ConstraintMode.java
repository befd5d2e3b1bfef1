/*
 * Holds seven int mode constants, 0 through 6, with static getters mirrored on a Companion
 * instance. Modes stay plain ints, so equality is an integer comparison.
 */
package unnamed;

public abstract class ConstraintMode {
    public static final Companion Companion = new Companion(null);
    /**
     * These blank finals are assigned only in the static block below, which runs when the class
     * initializes.
     */
    public static final int MODE_0;
    public static final int MODE_1;
    public static final int MODE_2;
    public static final int MODE_3;
    public static final int MODE_4;
    public static final int MODE_5;
    public static final int MODE_6;

    public static final int getMode4() {
        return MODE_4;
    }

    public static final int getMode5() {
        return MODE_5;
    }

    public static final int getMode3() {
        return MODE_3;
    }

    public static final int getMode1() {
        return MODE_1;
    }

    public static final int getMode2() {
        return MODE_2;
    }

    public static final int getMode6() {
        return MODE_6;
    }

    public static final int getMode0() {
        return MODE_0;
    }

    public static final boolean modesEqual(final int p0, final int p1) {
        return p0 == p1;
    }

    /**
     * Returns its argument unchanged. The static block builds every mode through it, so MODE_0 is
     * 0 and MODE_6 is 6.
     */
    public static int of(final int v) {
        return v;
    }

    static {
        MODE_0 = of(0);
        MODE_1 = of(1);
        MODE_2 = of(2);
        MODE_3 = of(3);
        MODE_4 = of(4);
        MODE_5 = of(5);
        MODE_6 = of(6);
    }

    /**
     * Instance forwarders for the static getters. The constructor that takes a ConstructorMarker
     * ignores it and delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getMode4() {
            return ConstraintMode.getMode4();
        }

        public final int getMode5() {
            return ConstraintMode.getMode5();
        }

        public final int getMode3() {
            return ConstraintMode.getMode3();
        }

        public final int getMode1() {
            return ConstraintMode.getMode1();
        }

        public final int getMode2() {
            return ConstraintMode.getMode2();
        }

        public final int getMode6() {
            return ConstraintMode.getMode6();
        }

        public final int getMode0() {
            return ConstraintMode.getMode0();
        }
    }
}
