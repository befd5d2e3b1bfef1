/*
 * Empty abstract base whose marker constructor just delegates to the no-argument one.
 */
package unnamed;

public abstract class Base {
    public Base() {
    }

    public Base(eO marker) {
        this();
    }
}
