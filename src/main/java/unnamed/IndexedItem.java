package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One numbered step of an instruction list: its text (a string resource or a styled text), its
 * number, an optional picture and, for a styled text, what a tap at a character offset does.
 */
public final class IndexedItem {
    public final Integer textRes;
    public final TaggedText text;
    public final int index;
    public final Integer image;
    public final Function1 onClick;

    public IndexedItem(int textRes, int index, Integer image) {
        this(textRes, null, index, image, null);
    }

    public IndexedItem(int textRes, int index, Integer image, int defaults, DefaultConstructorMarker marker) {
        this(textRes, null, index, (defaults & 4) != 0 ? null : image, null);
    }

    public IndexedItem(TaggedText text, int index, Integer image, Function1 onClick, int defaults, DefaultConstructorMarker marker) {
        this(null, text, index, (defaults & 4) != 0 ? null : image, (defaults & 8) != 0 ? null : onClick);
    }

    private IndexedItem(Integer textRes, TaggedText text, int index, Integer image, Function1 onClick) {
        this.textRes = textRes;
        this.text = text;
        this.index = index;
        this.image = image;
        this.onClick = onClick;
    }
}
