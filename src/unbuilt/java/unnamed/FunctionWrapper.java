/*
 * Wraps a PropertyConverter as ReaderOptions, passing null as the second argument.
 */
package unnamed;

public final class FunctionWrapper extends ReaderOptions {

    public FunctionWrapper(PropertyConverter callback) {
        super(callback, null);
    }

}
