package unnamed;

/**
 * Star projection whose type is the nullable Any type, read once from the given built-ins at
 * construction and stored.
 */
public final class NullableAnyStarProjection extends TypeConstructorBase {
    public final AuthRequest2 nullableAnyType;

    public NullableAnyStarProjection(Repository kotlinBuiltIns) {
        Ps0.h(kotlinBuiltIns, "kotlinBuiltIns");
        super();
        AnnotatedType nullableAnyType = kotlinBuiltIns.getNullableAnyType();
        Ps0.g(nullableAnyType, "getNullableAnyType(...)");
        this.nullableAnyType = nullableAnyType;
    }

    @Override
    public AuthRequest2 getType() {
        return this.nullableAnyType;
    }

    @Override
    public ProjectionBase refine(Request3 kotlinTypeRefiner) {
        Ps0.h(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public ProjectionKind getProjectionKind() {
        // Reports out-variance and star projection for every instance.
        return ProjectionKind.OUT_VARIANCE;
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }
}
