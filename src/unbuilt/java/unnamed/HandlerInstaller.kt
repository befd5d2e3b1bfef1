/*
 * Installs a ButtonContent handler at hookPhase, calling it with a new HookContext, the subject
 * and the context.
 */
package unnamed

internal object HandlerInstaller : Installer<ButtonContent> {
    override fun install(client: ClientScope, handler: ButtonContent) {
        client.pipeline.intercept(ClientPipeline.Phases.hookPhase) {
            handler(
                HookContext(),
                subject,
                context,
            )
        }
    }
}
