/*
 * Keeps reloading action status for as long as hasProgressActions accepts the actions collected
 * from all observed capabilities. Every capability change launches a check that, under one fair
 * lock, either starts the single refresh job or cancels it. The job runs reloadActionStatus. That
 * method waits, calls the injected reload function, and then reschedules itself at the normal
 * delay, backs off exponentially on permitted errors, or stops. The lock-guarded start and stop
 * paths share and reset the retry counter.
 */
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * refreshDelayMs is read each time a wait begins, so a changed value applies from the next round.
 * backoffFactor scales the backoff in seconds.
 */
class RefreshController(
    private val capabilityActions: List<ActionsFlow>,
    val retryOptions: Set<*>,
    var refreshDelayMs: Long = 5000L,
    private val backoffFactor: Double = 1.0,
    private val reloadActionStatus: suspend () -> MobileApi.ApiError?,
) : CoroutineScope {

    private var refreshJob: Job? = null
    private val scope = AppScopes
    private val logTag = "connectedvehicle: ${RefreshController::class.simpleName}"
    /**
     * The fair lock serialises the null check and assignment of refreshJob across checks launched
     * concurrently by several callbacks.
     */
    private val lock = ReentrantLock(true)
    /**
     * Counts consecutive retryable failures. Start, stop and every successful reload reset it to
     * 0, so backoff begins again at its smallest step.
     */
    private var retryCount = AtomicInteger(0)

    // Callback invoked whenever the actions of a capability change
    private val onCapabilityChanged: (List<*>) -> Unit = {
        // check if the conditions to start/stop the refreshes are met
        launch {
            triggerRefreshCheck()
        }
    }

    /**
     * This must stay below onCapabilityChanged, because initialisers run in declaration order and
     * an earlier block would register a still-null callback.
     */
    init {
        // register the callback on every capability action
        capabilityActions.forEach {
            it.observe(true, onCapabilityChanged = onCapabilityChanged)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    private fun stopIfStartedMessage(): String = "stopIfStarted(): Stopping the refreshes..."
    private fun checkProgressMessage(list: List<*>): String =
        "checkIfProgressActionsAreAvailable(): Checking if progress actions are available... (vehicleActions.size = ${list.size})"

    private fun successNoProgressMessage(): String =
        "reloadActionStatus(): Successfully reloaded 'action status'. -> No 'inProgress' action available -> stopIfStarted()"

    private fun retryMessage(retries: Int, delay: Long): String =
        "reloadActionStatus(): Retry-able error occurred #$retries -> Reschedule in $delay seconds."

    private fun unhandledErrorMessage(): String =
        "reloadActionStatus(): Reloading the 'action status' ended in an unexpected / unhandled error state. -> Stop refreshing for now."

    private fun rescheduleMessage(delay: Long): String =
        "reloadActionStatus(): Reloading 'action status' in $delay ms..."

    private fun stillInProgressMessage(controller: RefreshController): String =
        "reloadActionStatus(): Successfully reloaded 'action status'. -> Still 'inProgress' actions available. -> Reschedule reloadActionStatus() in ${controller.refreshDelayMs} ms"

    private fun startMessage(): String = "startIfNotStartedYet(): Starting the refreshes..."


    /**
     * When no job exists, this only resets the counter. When reloadActionStatus calls it from
     * inside the job, it cancels its own job and returns straight away, so nothing is rescheduled.
     */
    private fun stopIfStarted() {
        lock.withLock {
            // reset current job
            if (refreshJob != null) {
                AppLogger.debug {
                    stopIfStartedMessage()
                }
            }
            refreshJob?.cancel()
            refreshJob = null

            // reset the retry counter
            retryCount.set(0)
        }
    }

    /**
     * Repeated triggers have no extra effect: start does nothing while a job exists, and stop does
     * nothing without one except reset the counter.
     */
    private fun triggerRefreshCheck() {
        val vehicleActions = collectProgressActions()
        AppLogger.debug {
            checkProgressMessage(vehicleActions)
        }

        if (hasProgressActions(vehicleActions)) {
            startIfNotStarted()
        } else {
            stopIfStarted()
        }
    }

    private fun collectProgressActions(): List<*> {
        return capabilityActions.map { it.actions() }.flatten()
    }

    /**
     * Each round waits before reloading, so even the first reload after a start comes
     * refreshDelayMs late. Each reschedule is a nested call.
     */
    private suspend fun reloadActionStatus(delayMs: Long) {
        AppLogger.debug {
            rescheduleMessage(delayMs)
        }
        delay(delayMs)

        // reload the action status
        val reloadError = reloadActionStatus.invoke()

        if (reloadError == null) {
            // if success, then check if we still have any running actions
            if (!hasProgressActions((collectProgressActions()))) {
                // no running actions left: stop
                AppLogger.debug {
                    successNoProgressMessage()
                }
                stopIfStarted()
                return
            } else {
                // still running actions: reset the retry counter and keep refreshing
                AppLogger.debug {
                    stillInProgressMessage(this)
                }
                retryCount.set(0)
                reloadActionStatus(refreshDelayMs)
                return
            }
        } else {
            // check if we're allowed to retry
            val couldRetry = MobileApi.RetryOption.NETWORK in retryOptions && reloadError is MobileApi.ApiError.Network ||
                MobileApi.RetryOption.SERVER in retryOptions && (reloadError as? MobileApi.ApiError.Backend)?.isServerError == true

            if (couldRetry) {
                // limit how often we retry by increasing the delay exponentially
                val currentRetry = Math.min(this.retryCount.getAndIncrement(), 8)
                val delayInS = backoffFactor * 2.0.pow(Math.min(currentRetry, 6))
                val delayInMs = delayInS
                    .toLong()
                    .let { TimeUnit.SECONDS.toMillis(it) }

                AppLogger.warn {
                    retryMessage(
                        retries = currentRetry,
                        delay = delayInS.toLong()
                    )
                }

                reloadActionStatus(delayInMs)
                return
            }
        }

        AppLogger.error {
            unhandledErrorMessage()
        }
        stopIfStarted()
    }

    /**
     * Only a caller that finds refreshJob null starts the loop.
     */
    private fun startIfNotStarted() {
        lock.withLock {
            if (refreshJob == null) {
                AppLogger.debug { startMessage() }
                retryCount.set(0)
                refreshJob = launch {
                    reloadActionStatus(refreshDelayMs)
                }
            }
        }
    }

}
