package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A text with styled and tagged ranges (Compose's AnnotatedString), as the instruction steps show it. */
public final class TaggedText {
    public final AnnotatedString text;

    public TaggedText(AnnotatedString text) {
        this.text = text;
    }

    public TaggedText(String text, Object spanStyles, Object paragraphStyles, int defaults, DefaultConstructorMarker marker) {
        this(new AnnotatedString.Builder(text).toAnnotatedString());
    }

    public List getStringAnnotations(String tag, int start, int end) {
        return text.getStringAnnotations(tag, start, end);
    }
}
