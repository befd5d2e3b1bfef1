/*
 * Declares an empty abstract class that adds no state or behaviour.
 */
package unnamed;

public abstract class AbstractHolder2 {
}
