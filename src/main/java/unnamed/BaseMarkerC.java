/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package unnamed;

public abstract class BaseMarkerC {
}
