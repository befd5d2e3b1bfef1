package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Material's Text as the decompiled callers call it (all its parameters, then the composer and
 * the change and default masks): the text, modifier and style are handed on.
 */
public final class TextKt {
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style,
                            Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.ui.text.TextStyle composeStyle = style instanceof TextStyle
            ? ((TextStyle) style).toStyle()
            : style instanceof androidx.compose.ui.text.TextStyle ? (androidx.compose.ui.text.TextStyle) style
            : androidx.compose.ui.text.TextStyle.Companion.getDefault();
        ComposeHandOnKt.HandOnText(text, modifier != null ? modifier : Modifier.Companion, composeStyle, composer, 0);
    }
}
