/*
 * Looks up a Kind from a package name and a class name formed by a kind's class-name prefix
 * followed by a decimal arity. The constructor indexes the given kinds by package once.
 * findKindWithArity takes that package's list, tries each kind whose prefix starts the class name,
 * and parses the rest with parseArity; findKind keeps only the kind. A shared default registry
 * over four function kinds is built when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KindRegistry {
    public static final Companion companion = new Companion(null);
    public static final KindRegistry defaultRegistry;
    /**
     * Stored as passed. kindsByPackage is derived from it only in the constructor, so later
     * changes to this list do not affect lookups.
     */
    public final List kinds;
    public final Map kindsByPackage;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KindRegistry getDefault() {
            return KindRegistry.getDefault();
        }
    }

    public static final class KindWithArity {
        public final int arity;
        public final Kind kind;

        public KindWithArity(Kind kind, int arity) {
            Intrinsics.checkNotNullParameter(kind, "kind");
            this.kind = kind;
            this.arity = arity;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KindWithArity)) {
                return false;
            }
            KindWithArity kindWithArity = (KindWithArity) obj;
            // A result matches only when both kind and arity match; the same kind with arities 1
            // and 2 gives two unequal results.
            return Intrinsics.areEqual(this.kind, kindWithArity.kind) && this.arity == kindWithArity.arity;
        }

        public final int getArity() {
            return this.arity;
        }

        public final Kind getKind() {
            return this.kind;
        }

        public final Kind getKindValue() {
            return this.kind;
        }

        public int hashCode() {
            return this.kind.hashCode() * 31 + Integer.hashCode(this.arity);
        }

        public String toString() {
            return "KindWithArity(kind=" + this.kind + ", arity=" + this.arity + ")";
        }
    }

    public KindRegistry(List kinds) {
        Intrinsics.checkNotNullParameter(kinds, "kinds");
        this.kinds = kinds;
        // Groups the kinds by the package they belong to, keeping insertion order
        Map result = new LinkedHashMap();
        Iterator it = kinds.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Kinds sharing a package land in one list in their original order, and that order
            // later decides lookup priority.
            AuthState key = ((Kind) element).getPackageFqName();
            Object group = result.get(key);
            if (group == null) {
                ArrayList arrayList = new ArrayList();
                result.put(key, arrayList);
                group = arrayList;
            }
            ((List) group).add(element);
        }
        this.kindsByPackage = result;
    }

    public static final KindRegistry getDefault() {
        return defaultRegistry;
    }

    public final Kind findKind(AuthState packageFqName, String className) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        Intrinsics.checkNotNullParameter(className, "className");
        KindWithArity kindWithArity = findKindWithArity(packageFqName, className);
        if (kindWithArity != null) {
            return kindWithArity.getKindValue();
        }
        return null;
    }

    public final KindWithArity findKindWithArity(AuthState packageFqName, String className) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        Intrinsics.checkNotNullParameter(className, "className");
        // An unknown package returns null at once, without scanning any kind.
        List packageKinds = (List) this.kindsByPackage.get(packageFqName);
        if (packageKinds == null) {
            return null;
        }
        for (Object next : packageKinds) {
            Kind kind = (Kind) next;
            // A prefix match alone is not enough. If the remainder is not all digits, the loop
            // moves on, so the first kind in list order with a matching prefix and a digit-only
            // remainder wins.
            if (StringUtils.startsWith(className, kind.getClassNamePrefix(), false, 2, null)) {
                String fullName = className;
                String substring = fullName.substring(kind.getClassNamePrefix().length());
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                // Example: for a kind with prefix P, the class name P + "12" leaves "12" and
                // yields arity 12. The bare name P leaves an empty remainder and is rejected.
                Integer arityResult = parseArity(substring);
                if (arityResult != null) {
                    return new KindWithArity(kind, arityResult.intValue());
                }
            }
        }
        return null;
    }

    // Parses a non-empty string of decimal digits; any other character yields null
    public final Integer parseArity(String remainder) {
        if (remainder.length() == 0) {
            return null;
        }
        int length = remainder.length();
        int result = 0;
        for (int index = 0; index < length; index++) {
            // Subtracting '0' maps '0' to '9' onto 0 to 9. Characters below '0' go negative and
            // those above '9' reach 10 or more, so both are rejected. Leading zeros are accepted,
            // so "07" gives 7.
            int digit = remainder.charAt(index) - '0';
            if (digit < 0 || digit >= 10) {
                return null;
            }
            result = (result * 10) + digit;
        }
        return Integer.valueOf(result);
    }

    static {
        // This order sets the order inside each package group, and therefore which kind
        // findKindWithArity tries first.
        List registryKinds = KindRegistryKt.listOf(new Kind[]{Kind.Function.INSTANCE, Kind.SuspendFunction.INSTANCE, Kind.KFunction.INSTANCE, Kind.KSuspendFunction.INSTANCE});
        defaultRegistry = new KindRegistry(registryKinds);
    }
}
