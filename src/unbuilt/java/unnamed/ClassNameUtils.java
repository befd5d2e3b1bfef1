/*
 * Static facade over one shared TypeFactory that is chosen when the class loads. It first tries to
 * instantiate DefaultTypeFactory reflectively and uses a plain TypeFactory if that fails. Every
 * method forwards to the factory and adds fixed defaults, such as an empty or single-element list
 * of type arguments, a nullability flag or an empty name. All callers therefore share the same
 * factory instance and its behaviour.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

public abstract class ClassNameUtils {
    public static final TypeFactory factory;
    /**
     * A zero-length array that can be shared wherever an empty StateEvent array is needed.
     */
    public static final StateEvent[] EMPTY_ARRAY = new StateEvent[0];

    static {
        TypeFactory dest = null;
        try {
            if (0 != 0) {
                throw new ClassNotFoundException();
            }
            // The reflective newInstance can fail with any of the caught exceptions, and each one
            // leaves dest null.
            dest = (TypeFactory) DefaultTypeFactory.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
            // falls back to the base factory below
        }
        // The result is never null, so the forwarding methods can call factory without checks.
        factory = dest == null ? new TypeFactory() : dest;
    }

    public static FunctionDescriptor createDescriptor(Descriptor descriptor) {
        return factory.createDescriptor(descriptor);
    }

    public static StateEvent getClassInfo(Class cls) {
        return factory.getClassInfo(cls);
    }

    public static ClassInfo getTypeInfo(Class cls) {
        // getTypeInfo is getNamedTypeInfo with an empty name.
        return factory.getNamedTypeInfo(cls, "");
    }

    public static ClassInfo getNamedTypeInfo(Class cls, String str) {
        return factory.getNamedTypeInfo(cls, str);
    }

    public static TypeInfo resolveType(TypeInfo typeInfo) {
        return factory.resolveType(typeInfo);
    }

    public static ConstructorInfo createConstructor(ConstructorSource constructorSource) {
        return factory.createConstructor(constructorSource);
    }

    public static ReloadCallback createFunction(ReflectivePropertyAdapter reflectivePropertyAdapter) {
        return factory.createFunction(reflectivePropertyAdapter);
    }

    public static TypeInfo getNullableType(Class cls) {
        // This differs from getTypeOfClass only in passing true for nullability.
        return factory.createType(getClassInfo(cls), Collections.emptyList(), true);
    }

    public static PropertyInfo createProperty(PropertySource source) {
        return factory.createProperty(source);
    }

    public static PropertyReflection createAnnotation(AnnotationSource source) {
        return factory.createAnnotation(source);
    }

    public static TypeParamInfo createTypeParameter(TypeParamSource source) {
        return factory.createTypeParameter(source);
    }

    public static String getName(NameSource source) {
        return factory.getName(source);
    }

    public static String getQualifiedName(FunctionBase descriptor) {
        return factory.getQualifiedName(descriptor);
    }

    public static void setArgument(TypeParameterRef options, TypeInfo typeInfo) {
        // The single type is wrapped in a one-element list because the factory takes a list of
        // arguments.
        factory.setArgument(options, Collections.singletonList(typeInfo));
    }

    public static TypeInfo getTypeFromInfo(TypeSource source) {
        return factory.createType(source, Collections.emptyList(), false);
    }

    public static TypeInfo getTypeOfClass(Class clazz) {
        return factory.createType(getClassInfo(clazz), Collections.emptyList(), false);
    }

    /**
     * The projections given here become the type's argument list: one in getParameterizedType and
     * two, in order, in getPairedType.
     */
    public static TypeInfo getParameterizedType(Class cls, TypeProjection argument) {
        return factory.createType(getClassInfo(cls), Collections.singletonList(argument), false);
    }

    public static TypeInfo getPairedType(Class cls, TypeProjection a, TypeProjection b) {
        return factory.createType(getClassInfo(cls), Arrays.asList(a, b), false);
    }

    public static TypeParameterRef createField(Object obj, String str, FieldInfoSource fieldInfoSource, boolean flag) {
        return factory.createField(obj, str, fieldInfoSource, flag);
    }
}
