/*
 * Declares an abstract class with no members, so it serves only as a common supertype.
 */
package unnamed;

public abstract class BaseSession {
}
