package unnamed

/*
 * What the presenters' base (ScreenController, PresenterLifecycle) and the routers (ScreenRouter,
 * ScreenPresenterFactory, ScreenStateRendererFactory) use.
 */

/**
 * A presenter's observers. Each notification is posted to the main thread (the screens observe), in the
 * order the presenter makes them, to the observers registered when it runs.
 */
class PresenterObservers(private val dispatcher: RpaTaskDispatcher?) {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun add(observer: Any) {
        observers.addIfAbsent(observer)
    }

    fun remove(observer: Any) {
        observers.remove(observer)
    }

    fun notifyObservers(action: Function1<Any?, Any?>) {
        dispatcher?.postToMainThread(0L) { observers.forEach { action.invoke(it) } }
    }

    /** notifyObservers under the name DrivePresenter calls it. */
    fun dispatch(action: Function1<Any?, Any?>) = notifyObservers(action)
}

/**
 * A state that every platform's machines share, handed to ScreenController.onCommonState: the states of the
 * connection error's machine (ConnectionErrorSpec's retry and fail actions, which ParkingFailedFeature reads).
 */
abstract class CommonState : Transition2()

/** What the routers are: the screen's presenter for a machine's state, or null for a state none shows. */
interface ScreenStateMapper {
    fun map(screenState: Transition2): ScreenController?
}

/** The drive activation presenter's hold thresholds: for parking in, and for every other maneuver. */
class ActivationConfig(val parkingInThresholdMillis: Long, val defaultThresholdMillis: Long)

/** The PPE drive activation's hold thresholds (nanoseconds), the same as the other platforms' (DiagnosisDurations). */
object ActivationTimings {
    val startDelay: Long get() = DiagnosisDurations.parkingInDuration()
    val endDelay: Long get() = DiagnosisDurations.drivingDuration()
}
