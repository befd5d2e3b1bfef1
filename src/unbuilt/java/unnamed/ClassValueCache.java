/*
 * Caches one computed value per Class in a ConcurrentHashMap, computing a value on a miss with the
 * supplied function.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassValueCache<V> extends CacheBase<Class<?>, V> {
    public final Function1<Class<?>, V> computer;
    public final ConcurrentHashMap<Class<?>, V> cache;

    public ClassValueCache(Function1<? super Class<?>, ? extends V> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "compute");
        this.computer = (Function1) function1;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public V get(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "key");
        ConcurrentHashMap<Class<?>, V> concurrentHashMap = this.cache;
        // On a miss, two threads may both compute. putIfAbsent keeps the first stored value and
        // the other thread returns that one, so every caller sees one value per class. The
        // function must not return null, which ConcurrentHashMap rejects.
        V computeIfAbsent = concurrentHashMap.get(cls);
        if (computeIfAbsent == null) {
            computeIfAbsent = this.computer.invoke(cls);
            V putIfAbsent = concurrentHashMap.putIfAbsent(cls, computeIfAbsent);
            if (putIfAbsent != null) {
                computeIfAbsent = putIfAbsent;
            }
        }
        return computeIfAbsent;
    }
}
