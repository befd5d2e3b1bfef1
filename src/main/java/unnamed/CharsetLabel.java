/*
 * Wraps a charset name as a value object whose equality and hash code depend only on the raw
 * string. Shared constants cover a few common labels and the "*" wildcard, with static and
 * companion accessors for UTF-8 and the wildcard. toJava turns a label into a JVM Charset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CharsetLabel {
    public static final Companion Companion = new Companion(null);

    public final String rawValue;

    public static final CharsetLabel ISO_8859_5 = new CharsetLabel("iso-8859-5");

    public static final CharsetLabel UTF_8 = new CharsetLabel("utf-8");

    public static final CharsetLabel UTF_16 = new CharsetLabel("utf-16");

    public static final CharsetLabel ANY = new CharsetLabel("*");

    public static final CharsetLabel utf8() {
        return UTF_8;
    }

    public static final CharsetLabel any() {
        return ANY;
    }

    /** The JVM charset of this label; the wildcard reads and writes as UTF-8. */
    public final java.nio.charset.Charset toJava() {
        // Any label other than the wildcard goes through Charset.forName, which throws for a name
        // the JVM rejects or does not support.
        return this.equals(ANY) ? java.nio.charset.StandardCharsets.UTF_8 : java.nio.charset.Charset.forName(this.rawValue);
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        // The match is case-sensitive, so "UTF-8" and "utf-8" are different labels, although both
        // resolve to the same JVM charset.
        return (obj instanceof CharsetLabel) && Intrinsics.areEqual(this.rawValue, ((CharsetLabel) obj).getRawValue());
    }

    @Override
    public int hashCode() {
        return this.rawValue.hashCode();
    }

    public CharsetLabel(String rawValue) {
        // A null name is rejected here, so rawValue is never null and hashCode cannot fail.
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        this.rawValue = rawValue;
    }

    @Override
    public String toString() {
        return "Charset(rawValue=" + this.rawValue + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CharsetLabel getUtf8() {
            return CharsetLabel.utf8();
        }

        public final CharsetLabel getAny() {
            return CharsetLabel.any();
        }

        public Companion() {
        }
    }
}
