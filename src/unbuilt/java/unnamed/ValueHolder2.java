/*
 * Interface extending ae1 with a getter for an ow1 value and a withDefault that takes an a82
 * fallback.
 */
package unnamed;

public interface ValueHolder2 extends ae1 {
    ValueHolder2 withDefault(a82 fallback);

    ow1 getValue();
}
