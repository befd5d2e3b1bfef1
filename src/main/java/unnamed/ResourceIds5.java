/*
 * Holds three consecutive integer identifiers in public static int fields, each one apart.
 */
package unnamed;

public abstract class ResourceIds5 {
    public static int RESOURCE_ID_FIRST = 2131099798;
    public static int RESOURCE_ID_SECOND = 2131099799;
    public static int RESOURCE_ID_THIRD = 2131099800;
}
