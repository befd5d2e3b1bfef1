/*
 * Function-reference object that wraps TypeNames.typeToString as a one-argument function. It is
 * shared through INSTANCE and serves as the transform when ParameterizedTypeImpl joins its
 * arguments. invoke casts its argument to Type and rejects null.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeToStringFunction extends FunctionReference implements Function1 {
	public static final TypeToStringFunction INSTANCE = new TypeToStringFunction();

	public TypeToStringFunction() {
		super(1, TypeNames.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
	}

	public Object invoke(Object type) {
		return this.typeName((Type) type);
	}

	public final String typeName(Type type) {
		Intrinsics.checkNotNullParameter(type, "p0");
		return TypeNames.typeToString(type);
	}
}
