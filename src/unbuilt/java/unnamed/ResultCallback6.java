/*
 * Declares a single-method callback that receives a TypeBinder as its result.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(TypeBinder typeBinder);
}
