/*
 * Static facade in which each method passes its arguments unchanged to the method of the same name
 * on ClassifierTypes and returns that result. It adds no checks, defaults or state of its own, so
 * any behaviour change belongs in ClassifierTypes.
 */
package unnamed;

import java.util.List;

/**
 * Declared abstract, so it cannot be instantiated directly; all members are static and are called
 * through the class name.
 */
public abstract class ClassifierTypeFactory {
    public static final VehicleSerializer typeWithArguments(StateEvent classType, List list, ClickAction provider) {
        return ClassifierTypes.typeWithArguments(classType, list, provider);
    }

    public static final VehicleSerializer typeOf(StateEvent classType) {
        return ClassifierTypes.typeOf(classType);
    }

    public static final VehicleSerializer typeOfReference(TypeReference reference) {
        return ClassifierTypes.typeOfReference(reference);
    }

    /**
     * Methods that take a resolver pass it through as the first argument; how it is used is
     * decided entirely by ClassifierTypes.
     */
    public static final VehicleSerializer resolvedTypeOfReference(ContextualResolverBase resolver, TypeReference reference) {
        return ClassifierTypes.resolvedTypeOfReference(resolver, reference);
    }

    public static final VehicleSerializer typeOfClass(StateEvent classType) {
        return ClassifierTypes.typeOfClass(classType);
    }

    public static final VehicleSerializer contextualTypeOfReference(ContextualResolverBase resolver, TypeReference reference) {
        return ClassifierTypes.contextualTypeOfReference(resolver, reference);
    }

    public static final List resolveTypes(ContextualResolverBase resolver, List list, boolean z) {
        return ClassifierTypes.resolveTypes(resolver, list, z);
    }
}
