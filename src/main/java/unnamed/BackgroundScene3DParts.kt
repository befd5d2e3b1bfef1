package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.flow.Flow

// What the 3D background (BackgroundScene3DKt.kt) calls.

/** A parking screen's view model, as the 3D background takes it. */
interface RpaScreenViewModel<T>

/** Which screen the 3D background stands behind. */
enum class BackgroundSceneScreenType { SCENARIO_SELECTION, DRIVE, DRIVE_CORRECTION, OTHER }

/** A planned trajectory: the vehicle's rear axle position and angle, and the path's vertices. */
class SceneTrajectory(val rearAxisVehiclePosition: Vector3, val vehicleAngle: Float, val vertices: List<Vector3>?)

object CarModelConstants {
    /** The car model stands at the scene's origin. */
    fun getNodeWorldPosition() = Vector3(0f, 0f, 0f)
}

/** A flow's latest value as state; a missing flow keeps the initial value (FlowComposeUtil). */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> collectNullableAsState(flow: Flow<T>?, initial: T): State<T> = FlowComposeUtil.collectAsState(flow, initial, currentComposer, 0) as State<T>

/** Consumes each touch that the predicate accepts, so it reaches nothing below. */
fun Modifier.consumeTouch(consume: (PointerInputChange) -> Boolean): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) awaitPointerEvent().changes.forEach { if (consume(it)) it.consume() }
    }
}

fun logInfo(message: () -> String) = RemoteParkAssistLog.logInfo(null, message)

fun Throwable?.logInfo(message: () -> String) = RemoteParkAssistLog.info(null, this, message)
