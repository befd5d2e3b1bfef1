/*
 * Empty abstract base type whose only constructor calls Object's.
 */
package unnamed;

public abstract class AbstractHolder {

    public AbstractHolder() {
        super();
    }
}
