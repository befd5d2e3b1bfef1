/*
 * Holds two mutable static integer resource identifiers.
 */
package unnamed;

public abstract class ResourceIds4 {
    public static int firstResId = 2131100483;
    public static int secondResId = 2131100484;
}
