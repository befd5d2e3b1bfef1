package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Material's Icon as the decompiled callers call it: painter, modifier and tint handed on. */
public final class IconKt {
    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        ComposeHandOnKt.HandOnIcon(painter, modifier != null ? modifier : Modifier.Companion, tint, composer, 0);
    }
}
