package unnamed

import androidx.compose.ui.graphics.Color
import com.vw.remote.R

// What the drive background (DriveBackgroundSceneKt.java) reads and no file holds: its colours,
// its stroke size and its images, in their plainest form.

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
