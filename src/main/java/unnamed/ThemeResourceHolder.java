/*
 * Holds a single mutable static int resource id, writable by any caller.
 */
package unnamed;

public abstract class ThemeResourceHolder {

    public static int THEME_RES_ID = 2131099809;
}
