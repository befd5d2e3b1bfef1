/*
 * Value type pairing an emoji support match int with an includeFontPadding flag. It compares and
 * hashes the int through EmojiSupportMatch helpers, and it offers a shared Default built without
 * font padding.
 */
package unnamed;

public final class PlatformParagraphStyle {

    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Built by the no-argument constructor, so includeFontPadding is false and the match value
     * comes from EmojiSupportMatch.b.b().
     */
    public static final PlatformParagraphStyle Default = new PlatformParagraphStyle();

    /**
     * Bridge constructor that ignores its marker and forwards to the two-argument constructor.
     */
    public PlatformParagraphStyle(int i, boolean z, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, z);
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        this(EmojiSupportMatch.b.b(), includeFontPadding, null);
    }

    public PlatformParagraphStyle() {
        this(EmojiSupportMatch.b.b(), false, null);
    }

    public final int getEmojiSupportMatch() {
        return this.emojiSupportMatch;
    }

    public final boolean getIncludeFontPadding() {
        return this.includeFontPadding;
    }

    /**
     * Not a field-by-field merge: a non-null other replaces this whole style, and null keeps this.
     */
    public final PlatformParagraphStyle merge(PlatformParagraphStyle other) {
        if (other == null) {
            return this;
        }
        return other;

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle otherStyle = (PlatformParagraphStyle) other;
        // The match values are compared with EmojiSupportMatch.g rather than ==.
        return this.includeFontPadding == otherStyle.includeFontPadding && EmojiSupportMatch.g(this.emojiSupportMatch, otherStyle.emojiSupportMatch);
    }

    public int hashCode() {
        // Combines the two fields with a factor of 31. For example, padding true gives 1231 × 31 =
        // 38161 plus EmojiSupportMatch.h of the match value.
        return (Boolean.hashCode(this.includeFontPadding) * 31) + EmojiSupportMatch.h(this.emojiSupportMatch);
    }

    public String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + ((Object) EmojiSupportMatch.i(this.emojiSupportMatch)) + ')';
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
