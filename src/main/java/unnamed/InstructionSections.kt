package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import unnamed.DesignTokens.Sizes
import unnamed.DesignTokens.TextStyles

/** The model years whose vehicles' pairings are removed by different steps. */
enum class VehicleModelYears { UNTIL_2023, STARTING_2024 }

/** A header and its numbered steps; a step's styled text hands taps at an offset to its action. */
@Composable
fun StepsSection(modifier: Modifier, header: String, steps: List<IndexedItem>) {
    Column(modifier) {
        // titleMedium is white: on the light page the header takes the header's dark colour, as HelpSection's title.
        Text(header, style = TextStyles.titleMedium, color = AppTheme.Colors.headerContent, modifier = Modifier.padding(bottom = Sizes.xs))
        steps.forEach { step ->
            Row(Modifier.padding(vertical = Sizes.xxs)) {
                Text("${step.index}. ", style = TextStyles.bodyMedium)
                val text = step.text
                if (text != null) {
                    @Suppress("UNCHECKED_CAST")
                    val onClick = step.onClick as ((Int) -> Unit)?
                    ClickableText(text.text, style = TextStyles.bodyMedium) { offset -> onClick?.invoke(offset) }
                } else {
                    Text(stringResource(step.textRes!!), style = TextStyles.bodyMedium)
                }
            }
            step.image?.let { Image(painterResource(it), contentDescription = null) }
        }
    }
}

/** Two tabs, one per vehicle type; the content shows the chosen type's steps. */
@Composable
fun VehicleTypeChooser(modifier: Modifier, untilLabel: String, startingLabel: String, content: @Composable (VehicleModelYears) -> Unit) {
    var chosen by remember { mutableStateOf(VehicleModelYears.UNTIL_2023) }
    Column(modifier) {
        Row {
            listOf(VehicleModelYears.UNTIL_2023 to untilLabel, VehicleModelYears.STARTING_2024 to startingLabel).forEach { (type, label) ->
                val style = if (type == chosen) TextStyles.titleMedium.copy(color = AppTheme.Colors.headerContent) else TextStyles.bodyMedium
                Text(label, style = style, modifier = Modifier.clickable { chosen = type }.padding(Sizes.sm))
            }
        }
        content(chosen)
    }
}

/** The decompiled callers' styled-text pieces, built into one tagged text. */
fun buildTaggedText(first: AnnotatedStrings.StyledSegment, rest: List<AnnotatedStrings.StyledSegment>): TaggedText =
    TaggedText(buildAnnotatedString {
        (listOf(first) + rest).forEach { segment ->
            val spec = (segment.style as? AnnotatedStrings.TaggedStyle)?.spec ?: segment.style as TextStyleSpec
            val tag = (segment.style as? AnnotatedStrings.TaggedStyle)?.tag
            val style = spec.spanStyle
            if (tag != null) pushStringAnnotation(tag, segment.text)
            withStyle(style) { append(segment.text) }
            if (tag != null) pop()
        }
    })
