/*
 * Declares reading a value and converting through a one-argument function.
 */
package unnamed;

public interface ValueProvider3 {
    Converted convert(Function1 function1);

    Value get();
}
