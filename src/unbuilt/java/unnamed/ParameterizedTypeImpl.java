/*
 * Reflection ParameterizedType value built from a raw class, an optional owner type and a list of
 * type arguments, which is copied into an array. Equality holds against any ParameterizedType with
 * the same raw type, owner and arguments, and hashCode XORs the same three parts. toString returns
 * the type name.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Class rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type ownerType, List typeArguments) {
        Intrinsics.checkNotNullParameter(rawType, "rawType");
        Intrinsics.checkNotNullParameter(typeArguments, "typeArguments");
        this.rawType = rawType;
        this.ownerType = ownerType;
        // toArray copies the list, so later changes to the caller's list do not affect this type.
        this.typeArguments = (Type[]) typeArguments.toArray(new Type[0]);
    }

    public boolean equals(Object other) {
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        Object raw = this.rawType;
        ParameterizedType type = (ParameterizedType) other;
        return Intrinsics.areEqual(raw, type.getRawType())
                && Intrinsics.areEqual(this.ownerType, type.getOwnerType())
                && Arrays.equals(this.typeArguments, type.getActualTypeArguments());
    }

    public Type[] getActualTypeArguments() {
        // The internal array itself is returned, so writes by a caller would change this type's
        // equality and hash.
        return this.typeArguments;
    }

    public Type getOwnerType() {
        return this.ownerType;
    }

    public Type getRawType() {
        return this.rawType;
    }

    public String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // With an owner, the name is the owner's text, "$", then the raw class's simple name.
        // Without one, only the raw type's text is used.
        if (this.ownerType != null) {
            sb.append(TypeNames.typeToString(this.ownerType)).append("$").append(this.rawType.getSimpleName());
        } else {
            sb.append(TypeNames.typeToString(this.rawType));
        }

        Type[] arguments = this.typeArguments;

        // Arguments are appended in angle brackets with Kotlin's default ", " separator, for
        // example "<A, B>"; with no arguments nothing is appended.
        if (arguments.length != 0) {
            ArrayJoins.joinTo$default(arguments, sb, null, "<", ">", 0, null,
                    (Function1) (TypeToStringFunction.INSTANCE), 50, null);
        }

        String typeName = sb.toString();
        Intrinsics.checkNotNullExpressionValue(typeName, "toString(...)");
        return typeName;
    }

    public int hashCode() {
        int rawHash = this.rawType.hashCode();
        Type owner = this.ownerType;
        return rawHash ^ (owner != null ? owner.hashCode() : 0) ^ Arrays.hashCode(this.getActualTypeArguments());
    }

    public String toString() {
        return this.getTypeName();
    }
}
