/*
 * Boxes a raw long so it can be stored as an object, compared and printed as an unsigned value.
 * The static Impl helpers hold the logic for a raw long, and the instance methods call them with
 * data. box and unbox convert between the boxed and raw forms.
 */
package unnamed;

// Wraps a long whose bits are read as an unsigned value.
public final class UnsignedLong implements Comparable {

    public static final Companion companion = new Companion(null);

    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }

    /**
     * Allocates a new wrapper on every call.
     */
    public static final UnsignedLong box(long value) {
        return new UnsignedLong(value);
    }

    public static long constructorImpl(long value) {
        return value;
    }

    /**
     * Equal only to another UnsignedLong with the same bits. hashCodeImpl uses Long.hashCode on
     * the same bits, so equals and hashCode agree.
     */
    public static boolean equalsImpl(long value, Object other) {
        if (!(other instanceof UnsignedLong)) {
            return false;
        }
        return value == ((UnsignedLong) other).unbox();
    }

    public static final boolean rawEquals(long first, long second) {
        return first == second;
    }

    public static int hashCodeImpl(long value) {
        return Long.hashCode(value);
    }

    public static String toStringImpl(long value) {
        return UnsignedKt.ulongToString(value, 10);
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException for anything other than an UnsignedLong. The order comes from
        // ulongCompare, not from signed long comparison.
        long otherData = ((UnsignedLong) other).unbox();
        return UnsignedKt.ulongCompare(unbox(), otherData);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.data, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.data);
    }

    @Override
    public String toString() {
        // The text comes from ulongToString with radix 10.
        return toStringImpl(this.data);
    }

    public final long unbox() {
        return this.data;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
