/*
 * Empty abstract base class that only declares a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractHolder3 {
    public AbstractHolder3() {
    }
}
