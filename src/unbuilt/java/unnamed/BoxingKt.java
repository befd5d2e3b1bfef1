/*
 * Boxes primitives. Boolean goes through valueOf, which reuses its two shared instances, while the
 * other methods create a new wrapper object on every call.
 */
package unnamed;

public abstract class BoxingKt {
    public static final Boolean boxBoolean(boolean z) {
        return Boolean.valueOf(z);
    }

    public static final Float boxFloat(float f) {
        return new Float(f);
    }

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }

    public static final Short boxShort(short s) {
        return new Short(s);
    }
}
