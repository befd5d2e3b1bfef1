/*
 * Pairs a required StateEvent type with an optional TypeReference value, and identifies itself by
 * the value whenever one is present. Two instances compare by value if either has one, and by type
 * only when both values are null. hashCode and toString apply the same preference, so equal
 * instances hash alike.
 */
package unnamed;

public final class TypeInfo {
    public final StateEvent type;
    public final TypeReference value;

    public final StateEvent getType() {
        return this.type;
    }

    public TypeInfo(StateEvent type, TypeReference value) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (!(other instanceof TypeInfo)) {
            equal = false;
        } else {
            // If either value is non-null, types are ignored: TypeInfo(A, v) equals TypeInfo(B,
            // v), while TypeInfo(A, v) never equals TypeInfo(A, null).
            if (this.value != null || ((TypeInfo)other).value != null) {
                return Intrinsics.areEqual(this.value, ((TypeInfo)other).value);
            }

            equal = Intrinsics.areEqual(this.type, ((TypeInfo)other).type);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Matches equals: instances equal by value share the value's hash, and instances with no
        // value fall back to the type's hash.
        return this.value != null ? this.value.hashCode() : this.type.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("TypeInfo(");
        Object shown = this.value;
        if (shown == null) {
            shown = this.type;
        }

        builder = builder.append(shown).append(')');
        return builder.toString();
    }
}
