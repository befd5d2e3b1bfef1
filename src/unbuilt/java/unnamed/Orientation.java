/*
 * Enum with two values that tell vertical from horizontal orientation.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
