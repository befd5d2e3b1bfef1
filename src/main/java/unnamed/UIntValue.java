/*
 * Boxes an int whose 32 bits are read as unsigned. Equality and hashing use the raw bits, while
 * ordering and text treat the value as 0 to 4294967295, so a value of -1 sorts above 1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UIntValue implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final int value;

    public UIntValue(int value) {
        this.value = value;
    }

    public static final UIntValue of(int i) {
        return new UIntValue(i);
    }

    public static int constructorImpl(int i) {
        return i;
    }

    public static boolean equalsImpl(int i, Object obj) {
        if (!(obj instanceof UIntValue)) {
            return false;
        }
        // Any object that is not a UIntValue, including null, compares unequal.
        return i == ((UIntValue) obj).getValue();
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    // Formats the value as an unsigned 32-bit number.
    public static String toStringImpl(int i) {
        // Masking widens the value to long without sign extension, so -1 becomes 4294967295.
        return String.valueOf(i & 0xffffffffL);
    }

    @Override
    public int compareTo(Object other) {
        // Because of the cast, comparing against any other type throws ClassCastException.
        int otherValue = ((UIntValue) other).getValue();
        return Integer.compareUnsigned(getValue(), otherValue);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(value);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
