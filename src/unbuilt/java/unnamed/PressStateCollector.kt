/*
 * Turns the press events of an interaction source into a Boolean state that is true while at least
 * one press is open. Each Press is kept in a list until its matching Release or Cancel removes it.
 * Overlapping presses therefore keep the state true until the last one ends.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun collectIsPressedAsState(interactionSource: InteractionSource): State<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    // A new source restarts collection with an empty list, but the state keeps its last value
    // until the next interaction.
    LaunchedEffect(interactionSource) {
        val pressInteractions = mutableListOf<PressInteraction>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressInteractions.add(interaction)
                is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
            }
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }
    return isPressed
}
