/*
 * A channel-flow operator whose work is the stored two-argument block. h runs the block with the
 * given scope and continuation through invokeBlock. k returns a new BlockFlow with the same block
 * and the given context, capacity and ko value.
 */
package unnamed;

public class BlockFlow extends ChannelFlowOperator {
    public final Function2 block;

    public BlockFlow(Function2 block, CoroutineContext context, int capacity, ko onBufferOverflow, int i,
                     DefaultConstructorMarker defaultConstructorMarker) {

        // Bits of i mark defaulted arguments: 2 picks EmptyCoroutineContext.INSTANCE, 4 picks a
        // capacity of -2, and 8 picks ko.SUSPEND.
        this(block,
                (i & 2) != 0 ?
                        EmptyCoroutineContext.INSTANCE :
                        context,
                (i & 4) != 0 ? -2 : capacity,
                (i & 8) != 0 ? ko.SUSPEND : onBufferOverflow);
    }

    public BlockFlow(Function2 block, CoroutineContext context, int capacity, ko onBufferOverflow) {
        super(context, capacity, onBufferOverflow);

        this.block = block;
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    @Override
    public ChannelFlowOperator k(CoroutineContext coroutineContext, int capacity, ko koVar) {
        // Only the context, capacity and ko value change; the block is shared with the original.
        return new BlockFlow(this.block, coroutineContext, capacity, koVar);
    }

    public static Object invokeBlock(BlockFlow flow, Wn1 wn1, Continuation continuation) {
        Object object = flow.block.invoke(wn1, continuation);

        // When the block returns the object from IntrinsicsJvm.g(), that object is passed up as
        // is; any other result is replaced by Unit.
        if (object == IntrinsicsJvm.g()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object h(Wn1 scope, Continuation continuation) {
        return invokeBlock(this, scope, continuation);
    }
}
