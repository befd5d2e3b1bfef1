/*
 * Two style constants, LIGHT and DARK, with no extra behavior.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedStyle {
    LIGHT, DARK;
}
