/*
 * Wraps TypeResolver.resolve as a one-argument function bound to a fixed owner.
 */
package unnamed;

public class ForwardingFunction implements OneArgFunction {
    public final TypeResolver owner;

    public ForwardingFunction(TypeResolver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a TypeElement.
        return TypeResolver.resolve(this.owner, (TypeElement) obj);
    }
}
