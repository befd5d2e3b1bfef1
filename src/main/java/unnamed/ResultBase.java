/*
 * Empty abstract base type with no fields or behavior of its own.
 */
package unnamed;

public abstract class ResultBase {}
