/*
 * Declares a Flow that can be fused with a new coroutine context, buffer capacity and overflow
 * policy, returning the resulting Flow. FusibleDefaults fills in any omitted arguments before
 * calling fuse.
 */
package unnamed;

public interface Fusible extends Flow {
    abstract class FusibleDefaults {
        // Applies the default arguments selected by the bit mask
        public static Flow fuse$default(Fusible fusible, CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow, int mask, Object obj) {
            // A non-null final argument makes the call fail at once, before any defaults are
            // applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            if ((mask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                capacity = -3;
            }
            if ((mask & 4) != 0) {
                onBufferOverflow = BufferOverflow.SUSPEND;
            }
            return fusible.fuse(coroutineContext, capacity, onBufferOverflow);
        }
    }

    Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow);
}
