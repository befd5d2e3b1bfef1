package unnamed

/** Hooks a handler into the client's pipeline at [StartPhase]. */
public object EventSubscriber : Plugin<ComposableFn> {
    /**
     * Intercepts the client's pipeline and calls [handler] for each subject passing through it.
     *
     * @param client [Client] whose pipeline gets the interceptor.
     * @param handler [ComposableFn] called with a [CollectorScope] and the pipeline's subject.
     */
    override fun subscribe(client: Client, handler: ComposableFn) {
        // Runs at StartPhase, so the handler sees every subject before later phases do.
        client.pipeline().intercept(StartPhase) { phaseContext, _ ->
            val collectorScope = CollectorScope(phaseContext)
            handler(collectorScope, phaseContext.subject)
        }
    }

    /** Lets a handler continue the pipeline with a replacement subject. */
    class CollectorScope(private val scope: PipelineContext<PipelineSubject, Unit>) {
        /**
         * Replaces the pipeline's subject with the receiver and continues the remaining phases.
         */
        suspend fun PipelineSubject.emit() = scope.proceedWith(this)
    }
}
