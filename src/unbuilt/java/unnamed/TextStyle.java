/*
 * Describes a text style as three parts: span-level attributes in a gR1, paragraph-level
 * attributes in an Xd1, and an optional Ai1 platform style. The flat 24-argument constructor
 * splits its arguments between a new gR1 and Xd1, and every getter reads a value back from one of
 * those parts. copy merges new values onto the existing parts, copyWithColorOverride builds fresh
 * parts, and the $default variants choose per argument through a bit mask. merge combines two
 * styles, and equals and hashCode cover all three parts.
 */
package unnamed;

public final class TextStyle {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 16777215 is 2^24 - 1, so all 24 argument bits are set and every attribute takes its
     * default in the masked constructor.
     */
    public static final TextStyle DEFAULT = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
            null, 0, 0, 0L, null, null, null, 0, 0, null, 16777215, null);
    public final gR1 spanStyle;
    public final Xd1 paragraphStyle;
    public final Ai1 platformStyle;

    /**
     * Drops the eO marker and delegates to the unmasked flat constructor.
     */
    public TextStyle(long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, Ai1 platformStyle, UJ0 lineHeightStyle, int lineBreak, int hyphens, n12 textMotion, eO marker) {
        this(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
    }

    /**
     * Primary constructor; every other constructor ends here, and the final fields are never
     * reassigned.
     */
    public TextStyle(gR1 spanStyle, Xd1 paragraphStyle, Ai1 platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }

    /**
     * Without an explicit platform style, one is derived by D12.a from null and the paragraph
     * style's g() value.
     */
    public TextStyle(gR1 spanStyle, Xd1 paragraphStyle) {
        spanStyle.q();
        this(spanStyle, paragraphStyle, D12.a(null, paragraphStyle.g()));
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public TextStyle(long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, Ai1 platformStyle, UJ0 lineHeightStyle, int lineBreak, int hyphens, n12 textMotion, int mask, eO marker) {
        // Bit order follows the parameter order: bit 0 (1) is color, bit 19 (524288) is
        // platformStyle and bit 23 (8388608) is textMotion. For example, mask 3 replaces color
        // with PB.b.g() and fontSize with H12.b.a() and keeps everything else as passed.
        this((mask & 1) != 0 ? PB.b.g() : color, (mask & 2) != 0 ? H12.b.a() : fontSize, (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle, (mask & 16) != 0 ? null : fontSynthesis, (mask & 32) != 0 ? null : fontFamily, (mask & 64) != 0 ? null : fontFeatureSettings, (mask & 128) != 0 ? H12.b.a() : letterSpacing, (mask & 256) != 0 ? null : baselineShift, (mask & 512) != 0 ? null : textGeometricTransform, (mask & 1024) != 0 ? null : localeList, (mask & 2048) != 0 ? PB.b.g() : background, (mask & 4096) != 0 ? null : textDecoration, (mask & 8192) != 0 ? null : shadow, (mask & 16384) != 0 ? null : drawStyle, (mask & 32768) != 0 ? p02.b.g() : textAlign, (mask & 65536) != 0 ? D02.b.f() : textDirection, (mask & 131072) != 0 ? H12.b.a() : lineHeight, (mask & 262144) != 0 ? null : textIndent, (mask & 524288) != 0 ? null : platformStyle, (mask & 1048576) != 0 ? null : lineHeightStyle, (mask & 2097152) != 0 ? RJ0.a.b() : lineBreak, (mask & 4194304) != 0 ? rm0.a.c() : hyphens, (mask & 8388608) != 0 ? null : textMotion, null);
    }

    public TextStyle(long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, Ai1 platformStyle, UJ0 lineHeightStyle, int lineBreak, int hyphens, n12 textMotion) {
        // The platform style's b() result is not used. Its a() value below becomes the paragraph's
        // platform part, while the whole Ai1 is kept in the platformStyle field.
        if (platformStyle != null) {
            platformStyle.b();
        }
        gR1 span = new gR1(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null, drawStyle, null);
        vi1 paragraphPlatformStyle = platformStyle != null ? platformStyle.a() : null;
        this(span, new Xd1(textAlign, textDirection, lineHeight, textIndent, paragraphPlatformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, null), platformStyle);
    }

    /**
     * Same bit rule as the masked constructor, but the bits follow copy's parameter order, which
     * moves platformStyle after hyphens: lineHeightStyle is bit 19 (524288) and platformStyle is
     * bit 22 (4194304). A set bit passes the fallback value to copy, not the style's current
     * value.
     */
    public static TextStyle copy$default(TextStyle textStyle, long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, UJ0 lineHeightStyle, int lineBreak, int hyphens, Ai1 platformStyle, n12 textMotion, int mask, Object marker) {
        return textStyle.copy((mask & 1) != 0 ? PB.b.g() : color, (mask & 2) != 0 ? H12.b.a() : fontSize, (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle, (mask & 16) != 0 ? null : fontSynthesis, (mask & 32) != 0 ? null : fontFamily, (mask & 64) != 0 ? null : fontFeatureSettings, (mask & 128) != 0 ? H12.b.a() : letterSpacing, (mask & 256) != 0 ? null : baselineShift, (mask & 512) != 0 ? null : textGeometricTransform, (mask & 1024) != 0 ? null : localeList, (mask & 2048) != 0 ? PB.b.g() : background, (mask & 4096) != 0 ? null : textDecoration, (mask & 8192) != 0 ? null : shadow, (mask & 16384) != 0 ? null : drawStyle, (mask & 32768) != 0 ? p02.b.g() : textAlign, (mask & 65536) != 0 ? D02.b.f() : textDirection, (mask & 131072) != 0 ? H12.b.a() : lineHeight, (mask & 262144) != 0 ? null : textIndent, (mask & 524288) != 0 ? null : lineHeightStyle, (mask & 1048576) != 0 ? RJ0.a.b() : lineBreak, (mask & 2097152) != 0 ? rm0.a.c() : hyphens, (mask & 4194304) != 0 ? null : platformStyle, (mask & 8388608) != 0 ? null : textMotion);
    }

    /**
     * Accessor that lets Companion.getDefault reach DEFAULT.
     */
    public static final TextStyle access$getDEFAULT$cp() {
        return DEFAULT;
    }

    // Each set bit of mask keeps the matching value of the given style.
    public static TextStyle copyWithColorOverride$default(TextStyle textStyle, long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, Ai1 platformStyle, UJ0 lineHeightStyle, int lineBreak, int hyphens, n12 textMotion, int mask, Object marker) {
        // Unlike copy$default, a set bit here reads the current value from spanStyle,
        // paragraphStyle or the platformStyle field. Mask 16777215 therefore passes every current
        // value through.
        return textStyle.copyWithColorOverride((mask & 1) != 0 ? textStyle.spanStyle.g() : color, (mask & 2) != 0 ? textStyle.spanStyle.k() : fontSize, (mask & 4) != 0 ? textStyle.spanStyle.n() : fontWeight, (mask & 8) != 0 ? textStyle.spanStyle.l() : fontStyle, (mask & 16) != 0 ? textStyle.spanStyle.m() : fontSynthesis, (mask & 32) != 0 ? textStyle.spanStyle.i() : fontFamily, (mask & 64) != 0 ? textStyle.spanStyle.j() : fontFeatureSettings, (mask & 128) != 0 ? textStyle.spanStyle.o() : letterSpacing, (mask & 256) != 0 ? textStyle.spanStyle.e() : baselineShift, (mask & 512) != 0 ? textStyle.spanStyle.u() : textGeometricTransform, (mask & 1024) != 0 ? textStyle.spanStyle.p() : localeList, (mask & 2048) != 0 ? textStyle.spanStyle.d() : background, (mask & 4096) != 0 ? textStyle.spanStyle.s() : textDecoration, (mask & 8192) != 0 ? textStyle.spanStyle.r() : shadow, (mask & 16384) != 0 ? textStyle.spanStyle.h() : drawStyle, (mask & 32768) != 0 ? textStyle.paragraphStyle.h() : textAlign, (mask & 65536) != 0 ? textStyle.paragraphStyle.i() : textDirection, (mask & 131072) != 0 ? textStyle.paragraphStyle.e() : lineHeight, (mask & 262144) != 0 ? textStyle.paragraphStyle.j() : textIndent, (mask & 524288) != 0 ? textStyle.platformStyle : platformStyle, (mask & 1048576) != 0 ? textStyle.paragraphStyle.f() : lineHeightStyle, (mask & 2097152) != 0 ? textStyle.paragraphStyle.d() : lineBreak, (mask & 4194304) != 0 ? textStyle.paragraphStyle.c() : hyphens, (mask & 8388608) != 0 ? textStyle.paragraphStyle.k() : textMotion);
    }

    /**
     * Every getter in this class reads through to spanStyle or paragraphStyle; none keeps a
     * separate copy.
     */
    public final z02 getTextDecoration() {
        return this.spanStyle.s();
    }

    public final int getTextDirection() {
        return this.paragraphStyle.i();
    }

    public final O02 getTextGeometricTransform() {
        return this.spanStyle.u();
    }

    public final P02 getTextIndent() {
        return this.paragraphStyle.j();
    }

    public final n12 getTextMotion() {
        return this.paragraphStyle.k();
    }

    /**
     * Identity is a shortcut; otherwise the comparison is left entirely to gR1.w.
     */
    public final boolean spanStyleMatches(TextStyle textStyle) {
        if (this == textStyle) {
            return true;
        }
        return this.spanStyle.w(textStyle.spanStyle);
    }

    /**
     * True only when the paragraph styles are equal under Ps0.c and gR1.v accepts the span styles;
     * the platform style is not compared.
     */
    public final boolean paragraphAndSpanStyleMatch(TextStyle textStyle) {
        if (this == textStyle) {
            return true;
        }
        return Ps0.c(this.paragraphStyle, textStyle.paragraphStyle) && this.spanStyle.v(textStyle.spanStyle);
    }

    /**
     * Keeps this span style and combines the paragraph style with the given one through Xd1.l. The
     * platform style is rebuilt by the two-argument constructor.
     */
    public final TextStyle merge(Xd1 paragraphStyle) {
        return new TextStyle(span(), paragraph().l(paragraphStyle));
    }

    public final TextStyle merge(TextStyle textStyle) {
        // A null style, or one equal to DEFAULT, returns this unchanged with no new object.
        // Otherwise span and paragraph are combined part by part with x and l, and the argument's
        // platform style is not carried over.
        return (textStyle == null || Ps0.c(textStyle, DEFAULT)) ? this : new TextStyle(span().x(textStyle.span()), paragraph().l(textStyle.paragraph()));
    }

    public final TextStyle copy(long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, UJ0 lineHeightStyle, int lineBreak, int hyphens, Ai1 platformStyle, n12 textMotion) {
        gR1 currentSpanStyle = this.spanStyle;
        if (platformStyle != null) {
            platformStyle.b();
        }
        // The span arguments are merged onto the current span style by hR1.b, with null and
        // Float.NaN in the two slots after color.
        gR1 mergedSpanStyle = hR1.b(currentSpanStyle, color, null, Float.NaN, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null, drawStyle);
        // The paragraph arguments are merged onto the current paragraph style by Yd1.a, which
        // receives the platform style's a() value, or null when no platform style is given.
        Xd1 mergedParagraphStyle = Yd1.a(this.paragraphStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle != null ? platformStyle.a() : null, lineHeightStyle, lineBreak, hyphens, textMotion);
        // Nothing changed, so the existing instance can be reused.
        if (this.spanStyle == mergedSpanStyle && this.paragraphStyle == mergedParagraphStyle) {
            return this;
        }
        // The result goes through the two-argument constructor, so its platform style is derived
        // from the merged paragraph style rather than taken from the platformStyle argument.
        return new TextStyle(mergedSpanStyle, mergedParagraphStyle);
    }

    /**
     * paragraph() and getParagraphStyle() return the same field, as do span() and getSpanStyle().
     */
    public final Xd1 paragraph() {
        return this.paragraphStyle;
    }

    public final gR1 span() {
        return this.spanStyle;
    }

    public final TextStyle copyWithColorOverride(long color, long fontSize, lb0 fontWeight, gb0 fontStyle, hb0 fontSynthesis, Ga0 fontFamily, String fontFeatureSettings, long letterSpacing, Kg baselineShift, O02 textGeometricTransform, iM0 localeList, long background, z02 textDecoration, SM1 shadow, SW drawStyle, int textAlign, int textDirection, long lineHeight, P02 textIndent, Ai1 platformStyle, UJ0 lineHeightStyle, int lineBreak, int hyphens, n12 textMotion) {
        // An unchanged color (PB.o against the current one) keeps the current span's t() value as
        // foreground; any other color is wrapped by M02.a_5.b.
        M02 foreground = PB.o(color, this.spanStyle.g()) ? this.spanStyle.t() : M02.a_5.b(color);
        if (platformStyle != null) {
            platformStyle.b();
        }
        // Unlike copy, nothing is merged: fresh span and paragraph styles are built from the
        // arguments alone, and the platformStyle argument is stored as given.
        gR1 newSpanStyle = new gR1(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null, drawStyle, null);
        vi1 paragraphPlatformStyle = platformStyle != null ? platformStyle.a() : null;
        Xd1 newParagraphStyle = new Xd1(textAlign, textDirection, lineHeight, textIndent, paragraphPlatformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, null);
        return new TextStyle(newSpanStyle, newParagraphStyle, platformStyle);
    }

    public final float getAlpha() {
        return this.spanStyle.c();
    }

    public final long getBackground() {
        return this.spanStyle.d();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        // Equality needs the span, paragraph and platform styles all to match under Ps0.c.
        if (Ps0.c(this.spanStyle, textStyle.spanStyle) && Ps0.c(this.paragraphStyle, textStyle.paragraphStyle) && Ps0.c(this.platformStyle, textStyle.platformStyle)) {
            return true;
        }
        return false;
    }

    public final Kg getBaselineShift() {
        return this.spanStyle.e();
    }

    public final ao getBrush() {
        return this.spanStyle.f();
    }

    /**
     * Color, size and other coded attributes are returned as raw long or int encodings; toString
     * is where they are formatted.
     */
    public final long getColor() {
        return this.spanStyle.g();
    }

    @Override
    public int hashCode() {
        // Combines with the 31 multiplier as (span * 31 + paragraph) * 31 + platform, with a null
        // platform style adding 0. For example, hashes 1, 2 and null give (31 + 2) * 31 = 1023.
        int hashCode = ((this.spanStyle.hashCode() * 31) + this.paragraphStyle.hashCode()) * 31;
        Ai1 platformTextStyle = this.platformStyle;
        return hashCode + (platformTextStyle != null ? platformTextStyle.hashCode() : 0);
    }

    public final SW getDrawStyle() {
        return this.spanStyle.h();
    }

    public final Ga0 getFontFamily() {
        return this.spanStyle.i();
    }

    public final String getFontFeatureSettings() {
        return this.spanStyle.j();
    }

    public final long getFontSize() {
        return this.spanStyle.k();
    }

    public final gb0 getFontStyle() {
        return this.spanStyle.l();
    }

    public final hb0 getFontSynthesis() {
        return this.spanStyle.m();
    }

    public final lb0 getFontWeight() {
        return this.spanStyle.n();
    }

    public final int getHyphens() {
        return this.paragraphStyle.c();
    }

    public final long getLetterSpacing() {
        return this.spanStyle.o();
    }

    public final int getLineBreak() {
        return this.paragraphStyle.d();
    }

    public final long getLineHeight() {
        return this.paragraphStyle.e();
    }

    public final UJ0 getLineHeightStyle() {
        return this.paragraphStyle.f();
    }

    @Override
    public String toString() {
        // Colors and unit values go through PB.v and H12.j, and the int-coded attributes through
        // p02.m, D02.l, RJ0.i and rm0.g, before printing. platformStyle prints the field itself.
        return "TextStyle(color=" + PB.v(getColor()) + ", brush=" + getBrush() + ", alpha=" + getAlpha() + ", fontSize=" + H12.j(getFontSize())
                + ", fontWeight=" + getFontWeight() + ", fontStyle=" + getFontStyle() + ", fontSynthesis=" + getFontSynthesis() + ", fontFamily=" + getFontFamily()
                + ", fontFeatureSettings=" + getFontFeatureSettings() + ", letterSpacing=" + H12.j(getLetterSpacing()) + ", baselineShift=" + getBaselineShift()
                + ", textGeometricTransform=" + getTextGeometricTransform() + ", localeList=" + getLocaleList() + ", background=" + PB.v(getBackground())
                + ", textDecoration=" + getTextDecoration() + ", shadow=" + getShadow() + ", drawStyle=" + getDrawStyle() + ", textAlign=" + p02.m(getTextAlign())
                + ", textDirection=" + D02.l(getTextDirection()) + ", lineHeight=" + H12.j(getLineHeight()) + ", textIndent=" + getTextIndent()
                + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + getLineHeightStyle() + ", lineBreak=" + RJ0.i(getLineBreak()) + ", hyphens="
                + rm0.g(getHyphens()) + ", textMotion=" + getTextMotion() + ")";
    }

    public final iM0 getLocaleList() {
        return this.spanStyle.p();
    }

    public final Xd1 getParagraphStyle() {
        return this.paragraphStyle;
    }

    public final Ai1 getPlatformStyle() {
        return this.platformStyle;
    }

    public final SM1 getShadow() {
        return this.spanStyle.r();
    }

    public final gR1 getSpanStyle() {
        return this.spanStyle;
    }

    public final int getTextAlign() {
        return this.paragraphStyle.h();
    }

    public static final class Companion {
        public Companion(eO marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the shared DEFAULT instance, the one merge(TextStyle) treats as a no-op
         * argument.
         */
        public final TextStyle getDefault() {
            return TextStyle.access$getDEFAULT$cp();
        }
    }
}
