/*
 * Builds he1 values, either with no parameters or from a parameters array passed through pb.e1.
 */
package unnamed;

public abstract class ValueFactory {
    public static final he1 empty() {
        return new he1(null, null, 3, null);
    }

    public static final he1 of(Object ... parameters) {
        Ps0.h(parameters, "parameters");
        return new he1(pb.e1(parameters), null, 2, null);
    }
}
