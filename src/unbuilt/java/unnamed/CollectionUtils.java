/*
 * Two static collection helpers: one merges two collections into an insertion-ordered result
 * without duplicates, the other keeps only scopes that are neither null nor Scope.Inactive.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class CollectionUtils {

    /**
     * A LinkedHashSet first argument is modified in place and returned; any other first argument
     * is copied into a new LinkedHashSet. Example: list [a, b] plus [b, c] gives {a, b, c}. An
     * empty second argument returns the first unchanged, even when it is null.
     */
    public static final Collection mergeCollections(Collection collection1, Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (collection.isEmpty()) {
            return collection1;
        }
        if (collection1 == null) {
            return collection;
        }
        if (collection1 instanceof LinkedHashSet) {
            ((LinkedHashSet) collection1).addAll(collection);
            return collection1;
        }
        AbstractCollection collection2 = new LinkedHashSet<>(collection1);
        collection2.addAll(collection);
        return collection2;
    }

    public static final ActiveScopes filterActiveScopes(Iterable scopes) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        ActiveScopes result = new ActiveScopes();
        for (Object element : scopes) {
            Object item = element;
            // Elements that are not Scope instances make this cast throw.
            Scope scope = (Scope) item;
            if (scope != null && scope != Scope.Inactive.INSTANCE) {
                result.add(item);
            }
        }
        return result;
    }
}
