/*
 * Builds two TextButtonStyle presets once, during class initialization, and the getters hand out
 * those same two objects; INSTANCE holds no state of its own.
 */
package unnamed;

public final class ParkingAlignmentPresets {
    public static final ParkingAlignmentPresets INSTANCE = new ParkingAlignmentPresets();

    public static final TextButtonStyle startAlignment;

    public static final TextButtonStyle endAlignment;

    static {
        // medium holds the Lg size and small the Xl size, so f.b receives Xl first and Lg second.
        TextStyle textStyle = AppResources.TextStyles.INSTANCE.getBody();
        float medium = AppResources.Sizes.INSTANCE.getLg();
        float small = AppResources.Sizes.INSTANCE.getXl();
        PaddingValues paddingValues = androidx.compose.foundation.layout.f.b(small, medium);
        startAlignment = new TextButtonStyle(textStyle, paddingValues);
        // The end preset differs from the start one by using the headline style and Md instead of
        // Lg as the second size; both pass Xl first.
        TextStyle headlineStyle = AppResources.TextStyles.INSTANCE.getHeadline();
        float large = AppResources.Sizes.INSTANCE.getMd();
        float extraSmall = AppResources.Sizes.INSTANCE.getXl();
        PaddingValues endPadding = androidx.compose.foundation.layout.f.b(extraSmall, large);
        endAlignment = new TextButtonStyle(headlineStyle, endPadding);
    }

    public final TextButtonStyle getStartAlignment() {
        return startAlignment;
    }

    public final TextButtonStyle getEndAlignment() {
        return endAlignment;
    }
}
