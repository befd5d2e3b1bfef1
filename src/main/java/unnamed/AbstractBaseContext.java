/*
 * Empty abstract base class with only a no-argument constructor, for subclasses to extend.
 */
package unnamed;

public abstract class AbstractBaseContext {
    public AbstractBaseContext() {
    }
}
