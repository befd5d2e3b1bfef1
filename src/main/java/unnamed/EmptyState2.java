/*
 * Abstract class with no members, so it carries no state or behavior.
 */
package unnamed;

public abstract class EmptyState2 {
}
