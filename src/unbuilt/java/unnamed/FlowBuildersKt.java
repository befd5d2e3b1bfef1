/*
 * Static factories for SuspendHandler flows: block-backed channel and buffered flows, a producer
 * flow, a shared empty flow, and a flow of one value.
 */
package unnamed;

public abstract class FlowBuildersKt {
    public static final SuspendHandler createSharedFlowImpl(Function2 function2) {
        return (new ChannelBlockFlow(function2, null, 0, null, 14, null));
    }

    public static final SuspendHandler createBufferedFlow(Function2 function2) {
        return (new BlockFlow(function2, null, 0, null, 14, null));
    }

    public static final SuspendHandler emptyFlow() {
        return EmptyFlow.INSTANCE;
    }

    public static final SuspendHandler createProducerFlow(Function2 block) {
        return new ProducerFlow(block);
    }

    /**
     * The returned handler emits the value once per collection.
     */
    public static final SuspendHandler just(final Object value) {
        return new SuspendHandler() {
            @Override
            public Object handle(AbstractFlowCollector abstractdFlowCollector, Continuation continuation) {
                Object result = abstractdFlowCollector.emit(value, continuation);
                // If emit suspends, the suspended marker is passed up so the caller resumes later;
                // otherwise Unit signals completion.
                return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : KotlinUnit.INSTANCE;
            }
        };
    }

}
