/*
 * Joins a class's full name, an optional qualifier value and a scope qualifier with colons.
 */
package unnamed;

public abstract class KeyBuilder {
    public static final String buildKey(StateEvent clazz, KeyQualifier qualifier, KeyQualifier scopeQualifier) {
        String value;
        Intrinsics.h(clazz, "clazz");
        Intrinsics.h(scopeQualifier, "scopeQualifier");
        String id = ClassNames.getFullName(clazz);
        // A null qualifier or null value becomes empty, leaving two adjacent colons after the
        // class name.
        if (qualifier == null || (value = qualifier.getValue()) == null) {
            value = "";
        }
        return id + ":" + value + ":" + scopeQualifier;
    }
}
