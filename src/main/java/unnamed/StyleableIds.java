/*
 * Holds a mutable flag starting at 1, a counter starting at 0, and a two-entry id array.
 */
package unnamed;

public abstract class StyleableIds {

    public static int STATE_FLAG = 1;

    public static int counter;

    public static int[] STYLEABLE_ATTRS = {2130903587, 2130903965};
}
