/*
 * Measures and places the children of a box layout, where every child is aligned by placeChild
 * inside one shared rectangle. The box takes the largest child width and height, but never less
 * than the incoming minimum constraints. Children reporting isMatchParent do not add to that size.
 * They are measured after the others, with constraints bounded by the size the others produced, or
 * fixed to the minimum size when such a child is the only one.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.jvm.internal.Ref

/**
 * As a data class, two policies are equal when both alignment and propagateMinConstraints match.
 */
data class BoxMeasurePolicy2(
    private val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children, the layout takes the minimum size allowed by its constraints.
        if (measurables.isEmpty()) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        // fix the constraints when measuring children
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                // With min constraints of 100x100, a child may then measure 40x30 while the box
                // stays 100x100 and aligns the child inside it.
                constraints.copy(minWidth = 0, minHeight = 0)
            }

        // First check if we have only one measurable
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            if (!measurable.isMatchParent) {
                // Measure child
                placeable = measurable.measure(contentConstraints)
                boxWidth = maxOf(constraints.minWidth, placeable.width)
                boxHeight = maxOf(constraints.minHeight, placeable.height)
            } else {
                // A lone match-parent child does not size the box: it is forced to exactly the
                // minimum size, so a minimum of 0x0 gives a 0x0 child.
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                // Force to be the same constraints as parent
                placeable = measurable.measure(Constraints.fixed(boxWidth, boxHeight))
            }
            // Set the size of the layout and place the child
            return layout(boxWidth, boxHeight) {
                placeChild(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
            }
        }

        // Filled in two passes; each slot is set by one of them, because every child either is or
        // is not match-parent.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Running maximum over the children, starting from the minimum constraints.
        val boxWidth = Ref.IntRef().apply { element = constraints.minWidth }
        val boxHeight = Ref.IntRef().apply { element = constraints.minHeight }

        var hasMatchParentMeasurables = false
        // Measure children
        measurables.fastForEachIndexed { index, measurable ->
            if (!measurable.isMatchParent) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth.element = maxOf(boxWidth.element, placeable.width)
                boxHeight.element = maxOf(boxHeight.element, placeable.height)
            } else {
                hasMatchParentMeasurables = true
            }
        }

        // Measure matchParent children if any
        if (hasMatchParentMeasurables) {
            // If the other children make the box 120x80, each match-parent child is measured at
            // exactly 120x80; a size equal to Constraints.Infinity keeps that maximum but lowers
            // the minimum to 0.
            val matchParentConstraints =
                Constraints(
                    minWidth = if (boxWidth.element != Constraints.Infinity) boxWidth.element else 0,
                    maxWidth = boxWidth.element,
                    minHeight = if (boxHeight.element != Constraints.Infinity) boxHeight.element else 0,
                    maxHeight = boxHeight.element
                )
            measurables.fastForEachIndexed { index, measurable ->
                if (measurable.isMatchParent) {
                    // These sizes are measured after the box size is settled, so they never change
                    // it.
                    placeables[index] = measurable.measure(matchParentConstraints)
                }
            }
        }

        // Position the children.
        return layout(boxWidth.element, boxHeight.element) {
            // Every child gets the final box size, so placeChild can align smaller children within
            // the largest one.
            placeables.forEachIndexed { index, placeable ->
                placeChild(
                    placeable as Placeable,
                    measurables[index],
                    layoutDirection,
                    boxWidth.element,
                    boxHeight.element,
                    alignment
                )
            }
        }
    }

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}
