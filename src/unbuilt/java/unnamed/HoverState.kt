/*
 * Turns a Compose InteractionSource's hover events into a State<Boolean> that is true while any
 * hover is still open.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun collectIsHoveredAsState(interactionSource: InteractionSource): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }
    // The effect is keyed on the source, so a new source restarts collection with an empty list.
    LaunchedEffect(interactionSource) {
        val list = ArrayList<Interaction>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> list.add(interaction)
                is HoverInteraction.Exit -> list.remove(interaction.enter)
            }
            isHovered.value = list.isNotEmpty()
        }
    }
    return isHovered
}
