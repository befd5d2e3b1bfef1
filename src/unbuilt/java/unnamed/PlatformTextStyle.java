/*
 * Keeps only a paragraph style: the span style argument is dropped, so getSpanStyle returns null,
 * and equality, hashing and toString depend on the paragraph style alone.
 */
package unnamed;

public final class PlatformTextStyle {
    public final PlatformParagraphStyle paragraphStyle;

    public final PlatformSpanStyle getSpanStyle() {
        return null;
    }

    public final PlatformParagraphStyle getParagraphStyle() {
        return this.paragraphStyle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle platformTextStyle = (PlatformTextStyle) other;
        if (!Intrinsics.areEqual(this.paragraphStyle, platformTextStyle.paragraphStyle)) {
            return false;
        }
        platformTextStyle.getClass();
        return Intrinsics.areEqual(null, null);
    }

    public int hashCode() {
        PlatformParagraphStyle platformParagraphStyle = this.paragraphStyle;
        return platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0;
    }

    public String toString() {
        return "PlatformTextStyle(spanStyle=null, paragraphSyle=" + this.paragraphStyle + ")";
    }

    /**
     * Wraps the flag in a new PlatformParagraphStyle and passes a null span style.
     */
    public PlatformTextStyle(boolean z) {
        this(null, new PlatformParagraphStyle(z));
    }

    /**
     * spanStyle is accepted but not stored; paragraphStyle may be null, which hashCode maps to 0.
     */
    public PlatformTextStyle(PlatformSpanStyle spanStyle, PlatformParagraphStyle platformParagraphStyle) {
        this.paragraphStyle = platformParagraphStyle;
    }
}
