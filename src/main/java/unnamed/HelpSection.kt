/*
 * Builds the help screen's collapsible sections and its top bar. The base HelpSection keeps an
 * open-or-closed flag, flips it when the header row is clicked, and animates the content in and
 * out. The other two overloads only build that content. One adds a footer after the content. The
 * other draws a list of items with bullets or numbers, followed by an optional key point.
 * HelpSectionPairing fills a numbered list with four string resources. The remaining functions
 * draw the nav bar, its title and the version line, and open the phone's Bluetooth settings.
 */
package unnamed

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import unnamed.DesignTokens.Sizes
import unnamed.DesignTokens.TextStyles

// The help screen's sections: a header with the section's icon and title that opens and closes
// the content below it. visible is whether the section starts open.

class SectionAnimation(val durationMillis: Int, val easing: Easing)

val sectionAnimation = SectionAnimation(300, FastOutSlowInEasing)

enum class HelpListStyle { Bulleted, Numbered }

@Composable
fun HelpSection(
    modifier: Modifier = Modifier,
    topic: HelpTopic,
    title: String,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // The state is keyed on visible, so a new visible value from the caller resets the section to
    // that value. Otherwise the user's toggles survive recomposition.
    var expanded by remember(visible) { mutableStateOf(visible) }
    Column(modifier.fillMaxWidth().padding(horizontal = Sizes.lg)) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = Sizes.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(topic, Modifier.padding(end = Sizes.md))
            // titleMedium is white: on the help's light background the title takes the header's dark colour.
            Text(title, style = TextStyles.titleMedium, color = AppTheme.Colors.headerContent)
        }
        // AnimatedVisibility removes the content from composition once the exit animation ends, so
        // a closed section composes nothing.
        AnimatedVisibility(expanded) { Column { content() } }
    }
}

@Composable
fun HelpSection(
    modifier: Modifier = Modifier,
    topic: HelpTopic,
    title: String,
    visible: Boolean,
    content: @Composable () -> Unit,
    footer: (@Composable () -> Unit)?,
) = HelpSection(modifier, topic, title, visible) {
    // The footer goes inside the same animated column as the content, so it opens and closes with
    // the section.
    content()
    footer?.invoke()
}

@Composable
fun HelpSection(
    modifier: Modifier = Modifier,
    topic: HelpTopic,
    title: String,
    items: List<String>,
    visible: Boolean,
    listStyle: HelpListStyle,
    keyPoint: String?,
) = HelpSection(modifier, topic, title, visible) {
    items.forEachIndexed { index, item ->
        val marker = if (listStyle == HelpListStyle.Numbered) "${index + 1}." else "•"
        Text("$marker $item", style = TextStyles.bodyMedium, modifier = Modifier.padding(vertical = Sizes.xxs))
    }
    // The key point is drawn only when it is non-null. It comes after every item, in the smaller
    // body style, with wider vertical padding.
    keyPoint?.let { Text(it, style = TextStyles.bodySmall, modifier = Modifier.padding(vertical = Sizes.md)) }
}

@Composable
fun HelpSectionPairing(visible: Boolean) = HelpSection(
    topic = HelpTopic.Help2,
    title = stringResource(R.string.help_pairing_title),
    items = listOf(
        stringResource(R.string.help_pairing_item1),
        stringResource(R.string.help_pairing_item2),
        stringResource(R.string.help_pairing_item3),
        stringResource(R.string.help_pairing_item4),
    ),
    visible = visible,
    listStyle = HelpListStyle.Numbered,
    keyPoint = null,
)

/** The screen's top bar: back, the title, and the legal menu behind the logo. */
@Composable
fun AppNavBar(modifier: Modifier, title: @Composable () -> Unit, onBackClick: () -> Unit, onLogoClick: () -> Unit) {
    Row(modifier.padding(Sizes.md), verticalAlignment = Alignment.CenterVertically) {
        AppIcon(HelpTopic.Close, Modifier.clickable(onClick = onBackClick))
        // weight(1f) gives the title all the width left over, which keeps the two icons pinned to
        // the row's ends.
        Row(Modifier.weight(1f).padding(horizontal = Sizes.md)) { title() }
        AppIcon(HelpTopic.Legal, Modifier.clickable(onClick = onLogoClick))
    }
}

@Composable
fun HelpNavBarTitle() = Text(stringResource(R.string.help_title), style = TextStyles.titleLarge)

@Composable
fun VersionInformation() =
    Text(stringResource(R.string.help_version_label, AppVersion.INSTANCE.getVersionName()), style = TextStyles.bodyMedium)

/** The remove-pairing steps' link: the phone's Bluetooth settings, where the pairing is removed. */
fun closeApp(activity: Activity) = SettingsIntents.openBluetoothSettings(activity)
