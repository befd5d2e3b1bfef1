/*
 * Empty abstract base with no members or behavior of its own.
 */
package unnamed;

public abstract class EmptyParent {}
