/*
 * Draws a hover, focus or drag highlight as a circle whose alpha is animated. handleInteraction
 * keeps a list of active interactions, adding on start events and removing the matching start on
 * end events. When the newest remaining entry changes, it launches an alpha animation in the given
 * scope toward a level chosen by event type, or toward zero once the list is empty. draw reads
 * animatedAlpha on each pass and draws nothing while it is zero.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RippleNode2(
    private val bounded: Boolean,
    private val rippleAlpha: State<RippleAlpha>
) {
    private val animatedAlpha = Animatable(0f)
    private var lastInteraction: Interaction? = null
    /**
     * The list is kept in arrival order, and only its last element decides whether the alpha
     * animates; removing a start that is not present leaves it unchanged.
     */
    private val interactions = mutableListOf<Interaction>()

    fun draw(
        drawScope: DrawScope,
        radius: Dp,
        color: Color
    ) = with(drawScope) {
        // An unspecified radius falls back to one derived from the drawing bounds
        val radiusPx = if (radius.value.isNaN()) {
            computeRadius(
                this,
                bounded,
                size
            )
        } else {
            radius.toPx()
        }

        val alphaMultiplier = animatedAlpha.value
        // Nothing is drawn until an animation raises the alpha above zero.
        if (alphaMultiplier > 0.0f) {
            // The color's own alpha is replaced by the animated value, not multiplied by it.
            val colorWithAlpha = color.copy(alpha = alphaMultiplier)
            if (bounded) {
                // A bounded highlight is clipped to the drawing bounds, so a circle larger than
                // the node is cut off at its edges.
                clipRect {
                    drawCircle(colorWithAlpha, radius = radiusPx)
                }
            } else {
                drawCircle(colorWithAlpha, radius = radiusPx)
            }
        }
    }

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is HoverInteraction.Enter -> {
                interactions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                interactions.remove(interaction.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
            }
            is DragInteraction.Start -> {
                interactions.add(interaction)
            }
            is DragInteraction.Stop -> {
                interactions.remove(interaction.start)
            }
            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
            }
            else -> return
        }
        val newInteraction = interactions.lastOrNull()
        if (lastInteraction != newInteraction) {
            if (newInteraction != null) {
                // The target is chosen from the incoming event, not from newInteraction; for
                // example, after hover Enter and then Focus, an Unfocus leaves the hover as newest
                // but resolves to 0.0 through the else branch.
                val targetAlpha = when (interaction) {
                    is HoverInteraction.Enter -> rippleAlpha.value.hoveredAlpha
                    is FocusInteraction.Focus -> rippleAlpha.value.focusedAlpha
                    is DragInteraction.Start -> rippleAlpha.value.draggedAlpha
                    else -> 0.0f
                }
                // The timing specs come from animateIn for the new entry and from animateOut for
                // the one that was last shown.
                val tweenSpec = animateIn(newInteraction)
                scope.launch {
                    animatedAlpha.animateTo(targetAlpha, tweenSpec)
                }
            } else {
                val tweenSpec = animateOut(lastInteraction)
                scope.launch {
                    animatedAlpha.animateTo(0.0f, tweenSpec)
                }
            }
            // This is recorded even when the list empties, so the next start event is compared
            // against null.
            lastInteraction = newInteraction
        }
    }
}
