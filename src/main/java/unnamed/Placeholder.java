/*
 * Declares an empty abstract class with no members, so it is never instantiated directly.
 */
package unnamed;

public abstract class Placeholder {}
