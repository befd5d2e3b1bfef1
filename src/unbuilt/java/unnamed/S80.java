/*
 * Stores a label; subclasses map an object to a float and accept one.
 */
package unnamed;

public abstract class S80 {

    public final String a;

    public S80(String label) {
        a = label;
    }

    public abstract float a(Object obj);

    public abstract void b(Object obj, float value);
}
