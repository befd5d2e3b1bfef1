/*
 * Holds one public, mutable static int with a fixed initial value.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static int defaultValue = 2130968576;
}
