package unnamed;

/**
 * These fields are not final, so reads are not inlined as constants and any code can reassign
 * them.
 */
public abstract class ResourceIds2 {

    public static int ICON_SIZE = 2131034208;

    public static int PADDING_SMALL = 2131034212;

    public static int PADDING_MEDIUM = 2131034213;

    public static int PADDING_LARGE = 2131034214;

    public static int MARGIN_SMALL = 2131034215;

    public static int TEXT_COLOR_PRIMARY = 2131034835;

    public static int BACKGROUND_COLOR = 2131034860;

    public static int BORDER_WIDTH = 2131034887;

    public static int CORNER_RADIUS = 2131034888;

    public static int ELEVATION = 2131034891;

}
