/*
 * Pairs a type parameter with an in projection and an out projection. areEqualIn asks TypeChecker
 * whether the in projection is a subtype of the out projection.
 */
package unnamed;

public final class TypeParameterProjection {
    public final AuthRequest2 inProjection;
    public final AuthRequest2 outProjection;
    public final TypeParameter typeParameter;

    public final AuthRequest2 getInProjection() {
        return this.inProjection;
    }

    public final AuthRequest2 getOutProjection() {
        return this.outProjection;
    }

    public final TypeParameter getTypeParameter() {
        return this.typeParameter;
    }

    public TypeParameterProjection(TypeParameter typeParameter, AuthRequest2 inProjection, AuthRequest2 outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }

    public final boolean areEqualIn() {
        TypeChecker typeChecker = TypeChecker.INSTANCE;
        // Only one direction is checked, so a true result does not mean the out projection is also
        // a subtype of the in projection.
        return typeChecker.isSubtypeOf(this.inProjection, this.outProjection);
    }
}
