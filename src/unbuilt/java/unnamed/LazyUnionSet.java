/*
 * Collects set suppliers and, on the first get, evaluates each one once into a concurrent set,
 * adding each supplier's result as one element. Double-checked locking over volatile fields makes
 * resolution happen once; suppliers added afterwards are evaluated immediately.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyUnionSet implements SetSupplier {
    public volatile Set resolvedSet = null;
    public volatile Set pendingSuppliers = null;

    public LazyUnionSet(Collection suppliers) {
        pendingSuppliers = Collections.newSetFromMap(new ConcurrentHashMap());
        pendingSuppliers.addAll(suppliers);
    }

    public static LazyUnionSet fromCollection(Collection suppliers) {
        return new LazyUnionSet((Set) suppliers);
    }

    /**
     * Shares the lock with resolve, so an addition cannot reach pendingSuppliers after resolve has
     * iterated it and set it to null.
     */
    public synchronized void addSupplier(SetSupplier supplier) {
        if (resolvedSet == null) {
            pendingSuppliers.add(supplier);
            return;
        }
        resolvedSet.add(supplier.get());
    }

    @Override
    public Set get() {
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    resolve();
                }
            }
        }
        // Read-only view of the live set, so results added later by addSupplier show through it.
        return Collections.unmodifiableSet(resolvedSet);
    }

    public final synchronized void resolve() {
        Set set = Collections.newSetFromMap(new ConcurrentHashMap());
        for (SetSupplier supplier : (Set<SetSupplier>) pendingSuppliers) {
            set.add(supplier.get());
        }
        resolvedSet = set;
        pendingSuppliers = null;
    }
}
