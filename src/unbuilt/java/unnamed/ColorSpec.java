/*
 * Declares a single-method interface that maps an int code and a SuspendContinuation to an Object.
 * It also holds a nested boolean check interface and a Constants class of six int values, 1
 * through 6. The static accessors and the ConstantsHolder companion's methods all return those
 * same values.
 */
package unnamed;

    public interface ColorSpec {
        Object handle(int code, SuspendContinuation continuation);

        public static interface BoolCheck {
            boolean check();
        }

        public abstract static class Constants {
            public static final Constants.ConstantsHolder Companion = new Constants.ConstantsHolder((DefaultConstructorMarker)null);
            /**
             * identity returns its argument unchanged, so ONE through SIX equal 1 through 6.
             */
            public static final int ONE = identity(1);
            public static final int TWO = identity(2);
            public static final int THREE = identity(3);
            public static final int FOUR = identity(4);
            public static final int FIVE = identity(5);
            public static final int SIX = identity(6);

            public static final int five() {
                return FIVE;
            }

            public static final int two() {
                return TWO;
            }

            public static final int one() {
                return ONE;
            }

            public static final int six() {
                return SIX;
            }

            public static final int three() {
                return THREE;
            }

            public static final int four() {
                return FOUR;
            }

            public static int identity(int value) {
                return value;
            }

            /**
             * Plain int equality: isEqual(3, THREE) is true.
             */
            public static final boolean isEqual(int value, int other) {
                return value == other;
            }

            public static final class ConstantsHolder {
                /**
                 * The marker argument is ignored; this only chains to the no-argument constructor.
                 */
                public ConstantsHolder(DefaultConstructorMarker constructorMarker) {
                    this();
                }

                public ConstantsHolder() {
                }

                /**
                 * Each holder method forwards to the static accessor of the same name.
                 */
                public final int six() {
                    return Constants.six();
                }

                public final int four() {
                    return Constants.four();
                }

                public final int three() {
                    return Constants.three();
                }

                public final int one() {
                    return Constants.one();
                }

                public final int two() {
                    return Constants.two();
                }

                public final int five() {
                    return Constants.five();
                }
            }
        }
    }
