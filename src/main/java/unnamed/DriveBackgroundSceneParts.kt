package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vw.remote.R

// What the scene background (BackgroundSceneKt.java, DriveBackgroundSceneKt.java) reads: its colours,
// stroke size, images and layers, in their plainest form.

/** The drive background's colours, packed as Compose packs them. */
object Palette {
    /** The driving frame and its side lines. */
    val lineColor: Long = Color(0xFF7FA7D8).value.toLong()

    /** The line below the frame. */
    val edgeColor: Long = Color(0xFFE0A030).value.toLong()
}

object Dimens {
    /** Stroke of the driving frame's lines, in dp. */
    val interruptStrokeSize: Float = 4f
}

/** The interruption images (placeholders: one solid shape each). */
object DriveImages {
    @JvmField val FRONT_OF_CAR = R.drawable.drive_obstacle_front
    @JvmField val BEHIND_CAR = R.drawable.drive_obstacle_behind
    @JvmField val FRONT_AND_BEHIND = R.drawable.drive_obstacle_front_behind
    @JvmField val KEY_OUT_OF_RANGE = R.drawable.drive_key_out_of_range
}

/** The scene background's colours (BackgroundSceneKt.java), packed as Compose packs them. */
object SceneColors {
    val background: Long = Color(0xFFE8EDF2).value.toLong()
    val gridLine: Long = Color(0xFFB8C2CC).value.toLong()
}

object ManeuverSceneKt {
    /** The maneuver layer: the chosen scenario's icon, centred, at the scene's size. */
    @Composable
    @JvmStatic
    fun ManeuverScene(sceneStatus: Maneuver?, size: Float) {
        val icons = ScenarioSelectionTheme.icons
        val icon = when (sceneStatus) {
            null, Maneuver.INIT -> return
            Maneuver.FORWARDS -> icons.forwards
            Maneuver.BACKWARDS -> icons.backwards
            Maneuver.LEFT_PARALLEL -> icons.leftParallel
            Maneuver.RIGHT_PARALLEL -> icons.rightParallel
            Maneuver.TPA -> icons.rtpa
            Maneuver.FORWARDS_LEFT_PERPENDICULAR -> icons.forwardsLeftPerpendicular
            Maneuver.FORWARDS_RIGHT_PERPENDICULAR -> icons.forwardsRightPerpendicular
            Maneuver.BACKWARDS_LEFT_PERPENDICULAR -> icons.backwardsLeftPerpendicular
            Maneuver.BACKWARDS_RIGHT_PERPENDICULAR -> icons.backwardsRightPerpendicular
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(painterResource(icon), sceneStatus.name, Modifier.size(size.dp))
        }
    }
}

object SceneForegroundKt {
    /** The scene's foreground: the car, on top of the other layers. */
    @Composable
    @JvmStatic
    fun SceneForeground(modifier: Modifier = Modifier) {
        Image(painterResource(R.drawable.ic_vehicle), "Vehicle", modifier)
    }
}
