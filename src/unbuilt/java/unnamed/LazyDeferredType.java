/*
 * Kotlin type whose delegate is computed on demand. The constructor wraps computation in the
 * storage manager's lazy value; getDelegate reads that value and isComputed reports whether it has
 * run. refine returns another lazy type on the same storage manager, whose computation is a
 * BoundInvoker holding the refiner and this type.
 */
package unnamed;

public final class LazyDeferredType extends WrappedType {

    public final StorageManager storageManager;
    public final Function0 computation;
    public final NotNullLazyValue lazyValue;

    public LazyDeferredType(StorageManager storageManager, Function0 computation) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(computation, "computation");
        this.storageManager = storageManager;
        this.computation = computation;
        this.lazyValue = storageManager.createLazyValue(computation);
    }

    @Override
    public KotlinType getDelegate() {
        return (KotlinType) lazyValue.invoke();
    }

    @Override
    public boolean isComputed() {
        return lazyValue.isComputed();
    }

    @Override
    public LazyDeferredType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return new LazyDeferredType(storageManager, new BoundInvoker(kotlinTypeRefiner, this));
    }

    public static KotlinType computeRefined(KotlinTypeRefiner kotlinTypeRefiner, LazyDeferredType type) {
        return refineComputed(kotlinTypeRefiner, type);
    }

    /**
     * Runs this type's computation directly rather than through lazyValue, and hands the result to
     * the refiner.
     */
    public static final KotlinType refineComputed(KotlinTypeRefiner kotlinTypeRefiner, LazyDeferredType type) {
        return kotlinTypeRefiner.refineType((KotlinTypeMarker) type.computation.invoke());
    }
}
