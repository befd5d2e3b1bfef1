/*
 * Declares one method that returns a Provided for a given Class.
 */
package unnamed;

public interface Provider2 {
    Provided provide(Class type);
}
