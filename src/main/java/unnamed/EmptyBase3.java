/*
 * Abstract base type with no members; it only supplies a shared supertype.
 */
package unnamed;

public abstract class EmptyBase3 {
}
