/*
 * Annotation descriptor that exposes its value arguments as a map computed lazily. The constructor
 * creates the lazy value through the context's language settings, using an AllValueArgumentsLoader
 * for this descriptor. getAllValueArguments reads that value through the single delegated property
 * declared in $$delegatedProperties.
 */
package unnamed;

import java.util.Map;

public final class AnnotationArgumentsDescriptor extends AnnotationInfoBase {
    public static final Kz0[] $$delegatedProperties = {TypeFactory.propertyOf(new fp1(TypeFactory.getClassInfo(AnnotationArgumentsDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final LazyValue allValueArguments$delegate;

    public AnnotationArgumentsDescriptor(Kt0 annotationDescriptor, ResolutionContext resolutionContext) {
        super(resolutionContext, annotationDescriptor, CompositionLocals.Names.ANNOTATION_NAME);
        Ps0.h(annotationDescriptor, "annotation");
        Ps0.h(resolutionContext, "c");
        this.allValueArguments$delegate = resolutionContext.getLanguageSettings().createLazyValue(new AllValueArgumentsLoader(this));
    }

    public static Map access$resolveAllValueArguments(AnnotationArgumentsDescriptor descriptor) {
        return resolveAllValueArguments(descriptor);
    }

    /**
     * Only the first argument is used. A ValueListHolder supplies its values, and a ScalarArgument
     * is wrapped in a one-element list. Either list is converted and stored as a one-entry map
     * under the default argument name. Any other argument, or a null conversion, gives an empty
     * map.
     */
    public static final Map resolveAllValueArguments(AnnotationArgumentsDescriptor descriptor) {
        ArgumentNode argument = descriptor.getFirstArgument();
        ConvertedValue value;
        boolean z = argument instanceof ValueListHolder;
        Map map = null;
        if (z) {
            value = ValueConverter.Companion.fromList(((ValueListHolder) descriptor.getFirstArgument()).getValues());
        } else if (argument instanceof ScalarArgument) {
            value = ValueConverter.Companion.fromList(SingletonListFactory.of(descriptor.getFirstArgument()));
        } else {
            value = null;
        }
        if (value != null) {
            map = MapCapacity.mapOf(PairFactory.create(ArgumentName.Companion.getDefault(), value));
        }
        if (map == null) {
            return MapFactory.empty();
        }
        return map;
    }

    @Override
    public Map getAllValueArguments() {
        return (Map) KU1.a(this.allValueArguments$delegate, this, $$delegatedProperties[0]);
    }
}
