/*
 * Property reference whose get calls its getter with the given receiver and returns the result.
 */
package unnamed;

public class PropertyGetter extends PropertyReferenceBase {
    public PropertyGetter(DeclarationContainer container, String name, String signature) {
        // The last argument is 1 unless the container is a KotlinClassRef, in which case it is 0.
        super(CallableRef.NO_RECEIVER, ((ClassDeclarationContainer) container).getJavaClass(), name, signature, !(container instanceof KotlinClassRef) ? 1 : 0);
    }

    public PropertyGetter(Class ownerClass, String name, String signature, int arity) {
        super(CallableRef.NO_RECEIVER, ownerClass, name, signature, arity);
    }

    @Override
    public Object get(Object receiver) {
        return this.getGetter().call(receiver);
    }
}
