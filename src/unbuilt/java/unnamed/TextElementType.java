/*
 * Seven text element kinds; $values returns them in declaration order.
 */
package unnamed;

public enum TextElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    public static final TextElementType[] $values() {
        return new TextElementType[]{Paragraph, Span, VerbatimTts, Url, Link, Clickable, String};
    }
}
