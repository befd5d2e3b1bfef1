/*
 * Holds one shared PlatformTextStyle built with false, returned by getDefault.
 */
package unnamed;

public abstract class Defaults {
    public static final PlatformTextStyle DEFAULT = new PlatformTextStyle(false);

    public static final PlatformTextStyle getDefault() {
        return DEFAULT;
    }
}
