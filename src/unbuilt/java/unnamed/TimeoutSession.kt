/*
 * A session whose pointer handling splits input into presses and taps, and checks the enabled flag
 * each time an event fires. Its constructor arguments go straight to SessionBase. update passes a
 * new set of the same six values through updateCommon, so an existing instance can take new
 * values.
 */
package unnamed

internal open class TimeoutSession(
    context: SessionContext,
    handler: SessionHandler,
    enabled: Boolean,
    label: String,
    config: SessionConfig,
    onClick: ClickAction
) : SessionBase(context, handler, enabled, label, config, onClick) {

    // Presses are forwarded to the press handling, taps trigger the click action; both only while enabled
    override suspend fun handlePointerInput(scope: InputScope) {
        scope.detectPressAndTap(
            { position ->
                if (enabled) {
                    handlePress(this, position)
                }
            },
            {
                if (enabled) {
                    onClick.invoke()
                }
            }
        )
    }

    fun update(
        context: SessionContext,
        handler: SessionHandler,
        enabled: Boolean,
        label: String,
        config: SessionConfig,
        onClick: ClickAction
    ) {
        updateCommon(context, handler, enabled, label, config, onClick)
    }
}
