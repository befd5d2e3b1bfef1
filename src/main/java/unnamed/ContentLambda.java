/*
 * Bundles a fixed set of arguments into a two-argument function object that can be passed around
 * and applied later. Each value is stored in a final field when the object is built and is never
 * changed. When invoked, it passes all fourteen stored values, then its own two call arguments
 * cast to Composer and Integer, to DriveControlComposables.recomposeDriveControlContent, and
 * returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isPressed;
    public final boolean isFocused;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 label;
    public final Function0 placeholder;
    public final Function0 supportingText;
    public final Function2 colors;
    public final Function2 shape;
    /**
     * The two width bounds are stored as given, and nothing here checks that minWidth is at most
     * maxWidth.
     */
    public final int minWidth;
    public final int maxWidth;

    public ContentLambda(final Modifier modifier, final boolean isEnabled, final boolean isChecked,
                         final boolean isPressed, final boolean isFocused,
                         final Function0 leadingIcon,
                         final Function0 trailingIcon, final Function0 label,
                         final Function0 placeholder,
                         final Function0 supportingText, final Function2 colors,
                         final Function2 shape, final int minWidth,
                         final int maxWidth) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isPressed = isPressed;
        this.isFocused = isFocused;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return DriveControlComposables.recomposeDriveControlContent(this.modifier, this.isEnabled, this.isChecked,
                this.isPressed, this.isFocused,
                this.leadingIcon, this.trailingIcon, this.label, this.placeholder,
                this.supportingText, this.colors, this.shape,
                this.minWidth, this.maxWidth, (Composer) p1, (Integer) p2);
    }
}
