/*
 * Forwards every tree operation to delegate, adding offset to indices only while nestingDepth is
 * zero, so top-level edits land offset positions further into the delegate's children. down
 * increments the depth and g decrements it, each before delegating; clear is rejected.
 */
package unnamed;

/**
 * An [Applier] that applies operations to [delegate] offset by [offset] while no node has been
 * entered through [down].
 */
public final class OffsetApplier implements Applier {
    /**
     * Count of down calls not yet matched by g; g reports an error when it is already zero. With
     * offset 3 at depth 0, remove(2, 1) becomes remove(5, 1), but after one down the 2 passes
     * unchanged.
     */
    public int nestingDepth;

    public final Applier delegate;
    public final int offset;

    public OffsetApplier(Applier delegate, int offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public void remove(int index, int count) {
        delegate.remove(index + (nestingDepth == 0 ? offset : 0), count);
    }

    @Override
    public Object getCurrent() {
        return delegate.getCurrent();
    }

    @Override
    public void c(int index, Object instance) {
        delegate.c(index + (nestingDepth == 0 ? offset : 0), instance);
    }

    @Override
    public void clear() {
        ComposerTracing.runtimeError("Clear is not valid on OffsetApplier");
    }

    @Override
    public void down(Object instance) {
        nestingDepth++;
        delegate.down(instance);
    }

    @Override
    public void move(int from, int to, int count) {
        // Source and target shift by the same amount, so the distance moved stays the same.
        int realOffset = nestingDepth == 0 ? offset : 0;
        delegate.move(from + realOffset, to + realOffset, count);
    }

    @Override
    public void g() {
        if ((nestingDepth > 0) == false) ComposerTracing.runtimeError("OffsetApplier up called with no corresponding down");
        nestingDepth--;
        delegate.g();
    }

    @Override
    public void h(int index, Object instance) {
        delegate.h(index + (nestingDepth == 0 ? offset : 0), instance);
    }
}
