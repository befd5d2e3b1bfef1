package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.vw.remote.R

// The instruction pages of the delete-vehicle screen (DeleteVehicleScreenKt), under the
// names it calls. They hand on to the pairing screen's
// parts (top bar, step dots, button) and the help screen's numbered steps (StepsSection).

/** A text of a list by its resource id, with the arguments of its placeholders. */
class StringItem(@StringRes val textRes: Int, val formatArgs: List<Any>?) {
    /** The decompiled callers' form: bit 1 of defaults leaves the arguments out. */
    constructor(textRes: Int, formatArgs: List<Any>?, defaults: Int, marker: Any?) : this(textRes, if (defaults and 2 != 0) null else formatArgs)
}

/** A text given by its resource id. */
sealed interface UiText {
    class Resource(@StringRes val id: Int) : UiText
}

object TopBarKt {
    /** The title with the legal and close buttons, in the page header's colours unless given. */
    @Composable
    @JvmStatic
    fun TopBar(modifier: Modifier, backgroundColor: Long = 0L, contentColor: Long = 0L, title: @Composable () -> Unit, onNavigateUp: () -> Unit, onOpenLegal: () -> Unit) =
        PairingTopBar(
            modifier,
            if (backgroundColor == 0L) AppTheme.Colors.headerBackground else Color(backgroundColor.toULong()),
            if (contentColor == 0L) AppTheme.Colors.headerContent else Color(contentColor.toULong()),
            title, onNavigateUp, onOpenLegal,
        )
}

object PagedContentKt {
    /** The page's step dots (the current step filled) over the page's content. */
    @Composable
    @JvmStatic
    fun PagedContent(modifier: Modifier, count: Int, page: Int, currentStep: Int, label: String? = null, color: Long = 0L, content: @Composable (Int) -> Unit) =
        PairingStepperLayout(modifier, count, page, currentStep, if (color == 0L) Color.Transparent else Color(color.toULong()), content)
}

object ButtonComponent {
    /** The app's primary button with its word, in AppTheme.Buttons' colours. */
    @Composable
    @JvmStatic
    fun PrimaryButton(modifier: Modifier, enabled: Boolean = true, text: String, icon: Int? = null, onClick: () -> Unit) =
        VWPrimaryButton(modifier, enabled, text, onClick = onClick)
}

object GeneralUserInstructionTabKt {
    /** A page: its title, the vehicle's name, the content, then back and next (or the given word). */
    @Composable
    @JvmStatic
    fun GeneralUserInstructionTabContent(
        modifier: Modifier, title: String, subtitle: String, onBack: () -> Unit, onNext: () -> Unit,
        buttonText: UiText? = null, content: @Composable ColumnScope.() -> Unit,
    ) = Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md)) {
        Text(title, style = DesignTokens.TextStyles.titleLarge)
        Text(subtitle, style = DesignTokens.TextStyles.subtitle)
        Column(Modifier.weight(1f)) { content() }
        Row(horizontalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md)) {
            ButtonComponent.PrimaryButton(Modifier.weight(1f), text = stringResource(R.string.pairing_back), onClick = onBack)
            val next = (buttonText as UiText.Resource?)?.id ?: R.string.pairing_next
            ButtonComponent.PrimaryButton(Modifier.weight(1f), text = stringResource(next), onClick = onNext)
        }
    }

    /** A page of numbered steps under its title and subtitle, with the next button. */
    @Composable
    @JvmStatic
    fun GeneralUserStepsTabContent(modifier: Modifier, title: String, subtitle: String, steps: List<IndexedItem>, onBack: (() -> Unit)? = null, onNext: () -> Unit) =
        Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md)) {
            Text(title, style = DesignTokens.TextStyles.titleLarge)
            StepsSection(Modifier.fillMaxWidth(), subtitle, steps)
            ButtonComponent.PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.pairing_next), onClick = onNext)
        }
}

object GeneralUserGuidelineKt {
    /** A guideline's title and text over its further content. */
    @Composable
    @JvmStatic
    fun GeneralUserGuidelineComponent(modifier: Modifier, title: String, text: String, content: @Composable ColumnScope.() -> Unit) =
        Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.sm)) {
            Text(title, style = DesignTokens.TextStyles.titleLarge)
            Text(text, style = DesignTokens.TextStyles.bodyMedium)
            content()
        }
}

object GeneralUserInstructionScreenKt {
    /** The texts one under the other, each with a bullet. */
    @Composable
    @JvmStatic
    fun ColumnScope.GeneralUserInstructionScreenContent(items: List<StringItem>) = items.forEach { item ->
        Text("• " + stringResource(item.textRes, *(item.formatArgs ?: emptyList()).toTypedArray()), style = DesignTokens.TextStyles.bodyMedium)
    }
}
