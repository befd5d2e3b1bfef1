/*
 * Abstract subclass of Transition2 that adds no members beyond a no-argument constructor.
 */
package unnamed;

public abstract class AbstractScreenState extends Transition2 {
    public AbstractScreenState() {
    }
}
