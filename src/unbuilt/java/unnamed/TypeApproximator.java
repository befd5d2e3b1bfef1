/*
 * Prepares types by approximating captured types. prepare accepts only AuthRequest2 markers,
 * unwraps them, and runs approximateCaptured on a simple type or on both bounds of a flexible
 * type. It passes the result to FlexibleTypes.prepareFlexible together with a PrepareTypeFunction
 * bound to this instance. approximateCaptured turns captured types into CapturedType instances
 * backed by a lazily stored NewCapturedTypeConstructor, and rebuilds nullable intersection types
 * from approximated supertypes. DefaultTypeApproximator is a shared instance with no overrides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class TypeApproximator extends TypeSystemContext {

    @Override
    public ConfigBuilder prepare(TypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Any other TypeMarker fails with IllegalArgumentException.
        if (!(type instanceof AuthRequest2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ConfigBuilder unwrap = ((AuthRequest2) type).getUnwrappedType();
        ConfigBuilder prepared;
        if (unwrap instanceof AnnotatedType) {
            prepared = approximateCaptured((AnnotatedType) unwrap);
        } else {
            // The unwrapped type must be an AnnotatedType or a FlexibleType; anything else throws
            // NoWhenBranchMatchedException.
            if (!(unwrap instanceof FlexibleType)) {
                throw new NoWhenBranchMatchedException();
            }
            FlexibleType flexibleType = (FlexibleType) unwrap;
            AnnotatedType approximateCaptured = approximateCaptured(flexibleType.getLowerBound());
            AnnotatedType approximateCaptured2 = approximateCaptured(flexibleType.getUpperBound());
            // This is a reference comparison: if neither bound changed, the original flexible type
            // is reused instead of building a new one.
            prepared = approximateCaptured == flexibleType.getLowerBound() && approximateCaptured2 == flexibleType.getUpperBound()
                    ? unwrap
                    : KotlinTypeFactory.flexibleType(approximateCaptured, approximateCaptured2);
        }
        // PrepareTypeFunction lets prepareFlexible call back into prepare on this same instance.
        return FlexibleTypes.prepareFlexible(prepared, unwrap, new PrepareTypeFunction(this));
    }

    public final AnnotatedType approximateCaptured(AnnotatedType annotatedType) {
        TypeConstructor constructor = annotatedType.getConstructor();
        if (constructor instanceof CapturedTypeConstructor) {
            CapturedTypeConstructor capturedTypeConstructor = (CapturedTypeConstructor) constructor;
            ConfigBuilder lowerType = null;
            TypeProjection inProjection = capturedTypeConstructor.getProjection();
            // Only an IN projection supplies a lower type; any other variance leaves lowerType
            // null.
            if (inProjection.getProjectionKind() != Variance.IN_VARIANCE) {
                inProjection = null;
            }
            if (inProjection != null) {
                AuthRequest2 projectionType = inProjection.getType();
                if (projectionType != null) {
                    lowerType = projectionType.getUnwrappedType();
                }
            }
            // The new constructor is built once, from the projection and the unwrapped supertypes,
            // and stored on the captured constructor, so later calls reuse it.
            if (capturedTypeConstructor.getNewTypeConstructor() == null) {
                TypeProjection projection = capturedTypeConstructor.getProjection();
                Iterable supertypes = capturedTypeConstructor.getSupertypes();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(supertypes, 10));
                Iterator it = supertypes.iterator();
                while (it.hasNext()) {
                    arrayList.add(((AuthRequest2) it.next()).getUnwrappedType());
                }
                capturedTypeConstructor.setNewTypeConstructor(new NewCapturedTypeConstructor(projection, arrayList, null, 4, null));
            }
            NewCapturedTypeConstructor newTypeConstructor = capturedTypeConstructor.getNewTypeConstructor();
            Intrinsics.checkNotNull(newTypeConstructor);
            // Attributes and nullability are copied from the input type, and the mode is always
            // FOR_SUBTYPING.
            return new CapturedType(CaptureMode.FOR_SUBTYPING, newTypeConstructor, lowerType, annotatedType.getAttributes(), annotatedType.isMarkedNullable(), false, 32, null);
        }
        // Types that are neither captured nor nullable intersections come back unchanged, for
        // example a non-null intersection.
        if (!(constructor instanceof IntersectionTypeConstructor) || !annotatedType.isMarkedNullable()) {
            return annotatedType;
        }
        IntersectionTypeConstructor intersectionTypeConstructor = (IntersectionTypeConstructor) constructor;
        Iterable supertypes2 = intersectionTypeConstructor.getSupertypes();
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(supertypes2, 10));
        Iterator it2 = supertypes2.iterator();
        // z records whether any supertype existed; if there were none, the original constructor's
        // toType is returned.
        boolean z = false;
        while (it2.hasNext()) {
            arrayList2.add(TypeUtils.approximateType((AuthRequest2) it2.next()));
            z = true;
        }
        IntersectionTypeConstructor t = null;
        if (z) {
            // The alternative type, when present, is approximated too and attached to the rebuilt
            // constructor.
            AuthRequest2 alternativeType = intersectionTypeConstructor.getAlternativeType();
            AuthRequest2 approximatedAlternative = alternativeType != null ? TypeUtils.approximateType(alternativeType) : null;
            t = new IntersectionTypeConstructor(arrayList2).withAlternative(approximatedAlternative);
        }
        return (t != null ? t : intersectionTypeConstructor).toType();
    }

    public static final class DefaultTypeApproximator extends TypeApproximator {
        public static final DefaultTypeApproximator INSTANCE = new DefaultTypeApproximator();
    }
}
