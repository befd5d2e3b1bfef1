package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Charset label compared by its raw text. The comparison is case-sensitive, so a label of "UTF-8"
 * does not equal the UTF_8 constant.
 */
public final class Charset2 {
    public static final Companion Companion = new Companion(null);

    public final String rawValue;

    public static final Charset2 ISO_8859_5 = new Charset2("iso-8859-5");

    public static final Charset2 UTF_8 = new Charset2("utf-8");

    public static final Charset2 UTF_16 = new Charset2("utf-16");

    /**
     * The wildcard is compared like any other label and never equals another charset through
     * equals.
     */
    public static final Charset2 ANY = new Charset2("*");

    public static final Charset2 utf8() {
        return UTF_8;
    }

    public static final Charset2 any() {
        return ANY;
    }

    /** The JVM charset of this label; the wildcard reads and writes as UTF-8. */
    public final java.nio.charset.Charset toJava() {
        return this.equals(ANY) ? java.nio.charset.StandardCharsets.UTF_8 : java.nio.charset.Charset.forName(this.rawValue);
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Charset2) && Intrinsics.areEqual(this.rawValue, ((Charset2) obj).getRawValue());
    }

    @Override
    public int hashCode() {
        return this.rawValue.hashCode();
    }

    public Charset2(String rawValue) {
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        this.rawValue = rawValue;
    }

    @Override
    public String toString() {
        return "Charset(rawValue=" + this.rawValue + ")";
    }

    /**
     * Lets callers reach the shared constants through Companion. Both getters return the same
     * instances as the static fields.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Charset2 getUtf8() {
            return Charset2.utf8();
        }

        public final Charset2 getAny() {
            return Charset2.any();
        }

        public Companion() {
        }
    }
}
