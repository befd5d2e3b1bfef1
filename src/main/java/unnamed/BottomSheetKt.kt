/*
 * Renders the content of a bottom sheet in Jetpack Compose, picking one of four layouts from a
 * BottomSheetType value. BottomSheet is the entry point: it matches the variant, copies its fields
 * into the matching public layout composable and wraps each view-model callback in a coroutine
 * launched from a composition-bound scope. Every public layout puts its content inside
 * BottomSheetFragmentContentWrapper, and the error variant reuses the yes/no layout with an icon.
 * Private helpers draw the spinner, the plain list rows and the vehicle rows. No state is held
 * here; everything shown is driven by parameters.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import unnamed.BottomSheetItems.BottomSheetListItem
import unnamed.BottomSheetItems.BottomSheetVehicleListItem
import unnamed.DesignTokens.ColorPalette
import unnamed.DesignTokens.Dimens
import unnamed.DesignTokens.Sizes
import unnamed.DesignTokens.TextStyles

/**
 * Shows a title, a description, an optional hint and a row of up to two buttons. A null button
 * title hides that button. If both titles are null, the row is empty but still adds its top
 * padding of Sizes.xl.
 */
@Composable
fun BottomSheetTypeInfo(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    description: String,
    hint: String?,
    positiveButtonTitle: String?,
    negativeButtonTitle: String?,
    onPositiveButtonClickAction: () -> Unit = {},
    onNegativeButtonClickAction: () -> Unit = {}
) {
    BottomSheetFragmentContentWrapper(
        modifier = modifier
    ) {
        // No style is given here, so the title's look comes from the spans inside the
        // AnnotatedString and the default text style.
        Text(
            text = title
        )
        Text(
            text = description,
            modifier = Modifier.padding(
                top = Sizes.xs
            ),
            style = TextStyles.bodyLarge
        )
        if (hint != null) {
            Text(
                text = hint,
                modifier = Modifier.padding(
                    top = Sizes.sm
                ),
                style = TextStyles.footnote
            )
        }
        // Each button has weight 1f, so two buttons split the width evenly with an xxs gap on each
        // side of the middle. A lone button takes the whole row.
        Row(
            modifier = Modifier
                .padding(top = Sizes.xl)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Declared first so the negative button sits at the start edge and the positive one at
            // the end.
            if (negativeButtonTitle != null) {
                VWSecondaryButton(
                    modifier = Modifier
                        .padding(end = Sizes.xxs)
                        .weight(1f),
                    text = negativeButtonTitle,
                    style = TextButtonStyles.small,
                    onClick = onNegativeButtonClickAction,
                )
            }
            if (positiveButtonTitle != null) {
                VWPrimaryButton(
                    modifier = Modifier
                        .padding(start = Sizes.xxs)
                        .weight(1f),
                    text = positiveButtonTitle,
                    style = TextButtonStyles.small,
                    onClick = onPositiveButtonClickAction
                )
            }
        }
    }
}

/**
 * Lays out clickable rows followed by an optional secondary button. The contentPadding passed here
 * replaces the wrapper's default with zero vertical padding. Vertical spacing therefore comes only
 * from the explicit spacers: lg above the list, xxl between the list and the button, and xl at the
 * bottom. An empty list leaves just the spacers and the button.
 */
@Composable
fun BottomSheetTypeList(
    modifier: Modifier = Modifier,
    listItems: List<BottomSheetListItem>,
    negativeButtonTitle: String?,
    onNegativeButtonClickAction: () -> Unit = {}
) {
    BottomSheetFragmentContentWrapper(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Sizes.md, vertical = 0.dp)
    ) {
        VerticalSpacer(Sizes.lg)
        listItems.forEach { listItem ->
            ListItem(
                modifier = Modifier.fillMaxWidth(),
                item = listItem
            )
        }
        VerticalSpacer(Sizes.xxl)
        // The button is added only when a title is given; the xxl and xl spacers stay either way.
        negativeButtonTitle?.let {
            VWSecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = negativeButtonTitle,
                hasBorder = false,
                onClick = onNegativeButtonClickAction
            )
        }
        VerticalSpacer(Sizes.xl)
    }
}

/**
 * Shows a header row, two fixed texts from string resources and one row per vehicle. The start
 * icon runs onPrimaryButtonClickAction and the end icon runs onSecondaryButtonClickAction. These
 * callbacks are called directly, not through a coroutine.
 */
@Composable
fun BottomSheetTypeVehicleList(
    modifier: Modifier = Modifier,
    onPrimaryButtonClickAction: () -> Unit = {},
    onSecondaryButtonClickAction: () -> Unit = {},
    vehicleList: List<BottomSheetVehicleListItem>
) {
    BottomSheetFragmentContentWrapper(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Sizes.xxl, vertical = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(vertical = Sizes.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(
                icon = HelpTopic.Close,
                modifier = Modifier
                    .padding(end = Sizes.md)
                    .clickable(onClick = onPrimaryButtonClickAction)
            )
            // weight(1f) gives the title all the width left between the two icons, and the text is
            // centred within that space.
            Text(
                text = stringResource(id = StringIds.vehicle_list_title),
                modifier = Modifier.weight(1f),
                style = TextStyles.titleLarge,
                textAlign = TextAlign.Center
            )
            AppIcon(
                icon = HelpTopic.Legal,
                modifier = Modifier
                    .padding(start = Sizes.md)
                    .clickable(onClick = onSecondaryButtonClickAction)
            )
        }
        Text(
            text = stringResource(StringIds.vehicle_list_subtitle),
            modifier = Modifier,
            style = TextStyles.subtitle,
            textAlign = TextAlign.Start
        )
        Text(
            text = stringResource(StringIds.vehicle_list_hint),
            modifier = Modifier.padding(bottom = Sizes.md),
            style = TextStyles.bodySmall,
            textAlign = TextAlign.Start
        )
        // With an empty list only the header, the texts and the bottom spacer are shown.
        vehicleList.forEach { vehicle ->
            VehicleListItem(
                modifier = Modifier.fillMaxWidth(),
                vehicle = vehicle
            )
        }
        VerticalSpacer(Sizes.xxl)
    }
}

/**
 * Stacks a title, a description, an optional spinner and full-width buttons, with the primary
 * button above the secondary. The spinner does not hide or disable the buttons, so they stay
 * clickable while it shows. The icon is forwarded to the wrapper and is null by default.
 */
@Composable
fun BottomSheetTypeYesNo(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    showLoadingIndicator: Boolean = false,
    icon: HelpTopic? = null,
    positiveButtonTitle: String?,
    negativeButtonTitle: String?,
    onPositiveButtonClickAction: () -> Unit = {},
    onNegativeButtonClickAction: () -> Unit = {}
) {

    BottomSheetFragmentContentWrapper (
        modifier = modifier,
        icon = icon
    ){
        Text(
            text = title,
            style = TextStyles.titleMedium
        )
        Text(text = description,
            modifier = Modifier.padding(top = Sizes.sm),
            style = TextStyles.bodyMedium
        )
        VerticalSpacer(Sizes.xxl)
        if (showLoadingIndicator) {
            LoadingIndicatorCell(
                modifier = Modifier
                    .padding(vertical = Sizes.tiny)
                    .fillMaxWidth()
            )
        }
        // A null title omits the button. If only the negative button is present, it still keeps
        // its sm top padding.
        positiveButtonTitle?.let {
            VWPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = positiveButtonTitle,
                onClick = onPositiveButtonClickAction
            )
        }

        negativeButtonTitle?.let {
            VWSecondaryButton(
                modifier = Modifier
                    .padding(top = Sizes.sm)
                    .fillMaxWidth(),
                text = negativeButtonTitle,
                onClick = onNegativeButtonClickAction
            )
        }
    }
}

/**
 * Centres a circular progress indicator of the given size, Dimens.large by default, inside a Box.
 * The caller's modifier, such as fillMaxWidth, decides how wide the Box is.
 */
@Composable
private fun LoadingIndicatorCell(
    modifier: Modifier = Modifier,
    size: Dp = Dimens.large
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = ColorPalette.primary,
            strokeWidth = Dimens.hairline
        )
    }
}

/**
 * Makes the whole row clickable with item.onClick. Because the text column comes after the
 * optional icon, the divider starts at the text and not at the row's edge.
 */
@Composable
private fun ListItem(
    modifier: Modifier = Modifier,
    item: BottomSheetListItem
){
    Row(
        modifier = modifier.clickable(onClick = item.onClick)
    ) {
        item.icon?.let {
            AppIcon(
                icon = it,
                modifier = Modifier
                    .padding(vertical = Sizes.md)
                    .padding(end = Sizes.md),
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = item.description,
                modifier = Modifier.padding(vertical = Sizes.md),
                style = TextStyles.bodyMedium
            )
            ListDivider(
                modifier = Modifier,
                fullWidth = true
            )
        }
    }
}

@Composable
private fun VehicleListItem(
    modifier: Modifier = Modifier,
    vehicle: BottomSheetVehicleListItem
) {
    // Both fields must be null or empty. For example, label "" with subtitle null gives the
    // add-vehicle row, while label "" with subtitle "X" gives a normal row in which the label Text
    // shows an empty string.
    val isEmptyEntry = vehicle.vehicleLabel.isNullOrEmpty() && vehicle.vehicleSubtitle.isNullOrEmpty()
    val shape = RoundedCornerShape(Dimens.cornerRadius)

    // Modifier order matters here. The bottom gap comes before clip, so it lies outside the
    // rounded shape and is not clickable. Clip comes before clickable, so the ripple keeps the
    // rounded corners. The last padding is inside the shape. A selected row is filled with the
    // accent colour; any other row gets an accent outline in the same shape. An empty entry has no
    // bottom gap and uses xl instead of lg for its vertical padding.
    Row (
        modifier = modifier
            .then(
                if (!isEmptyEntry) Modifier.padding(bottom = Sizes.xs) else Modifier
            )
            .clip(shape)
            .clickable(onClick = vehicle.onClick)
            .then(
                if (vehicle.isSelected) Modifier.background(ColorPalette.accent)
                else Modifier.border(Dimens.borderWidth, ColorPalette.accent, shape)
            )
            .padding(vertical = if (isEmptyEntry) Sizes.xl else Sizes.lg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isEmptyEntry) {
            // entry without label and subtitle: close icon turned into a plus sign
            AppIcon(
                icon = HelpTopic.Close,
                modifier = Modifier
                    .padding(horizontal = Sizes.md)
                    .rotate(45f)
            )
            Text(
                text = stringResource(StringIds.vehicle_list_add),
                modifier = Modifier.weight(1f),
                style = TextStyles.labelLarge,
                textAlign = TextAlign.Start
            )
        } else {
            // Normal rows show a car icon followed by a column holding the label and subtitle.
            AppIcon(
                icon = HelpTopic.CarBlue,
                modifier = Modifier.padding(
                    horizontal = Sizes.md
                )
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // A null label is skipped, so a row with only a subtitle shows just the caption.
                vehicle.vehicleLabel?.let {
                    Text(
                        text = it,
                        modifier = Modifier,
                        style = TextStyles.label,
                        textAlign = TextAlign.Start
                    )
                }

                // The tiny top padding applies even when there is no label above it.
                vehicle.vehicleSubtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = Sizes.tiny),
                        style = TextStyles.caption,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

    }
}

/**
 * Chooses a layout from the runtime type of viewModel. onPrimaryAction and onSecondaryAction are
 * used only by the vehicle-list variant; the other variants take their callbacks from the view
 * model.
 */
@Composable
fun BottomSheet (
    modifier: Modifier = Modifier,
    viewModel: BottomSheetType,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    // The scope stays the same across recompositions and is cancelled when BottomSheet leaves the
    // composition, which also cancels any callback coroutines still running.
    val scope = rememberCoroutineScope()
    when (viewModel) {
        is BottomSheetType.BottomSheetTypeInfo -> {
            BottomSheetTypeInfo(
                modifier = modifier,
                title = viewModel.title,
                description = viewModel.description,
                hint = viewModel.hint,
                positiveButtonTitle = viewModel.positiveButtonTitle,
                negativeButtonTitle = viewModel.negativeButtonTitle,
                onPositiveButtonClickAction = {  scope.launch {
                    // Each click launches a new coroutine, so quick repeated taps start several
                    // calls that run independently.
                    viewModel.onPositiveButtonClickAction()
                } },
                onNegativeButtonClickAction = {  scope.launch {
                    viewModel.onNegativeButtonClickAction()
                } }
            )
        }
        is BottomSheetType.BottomSheetTypeYesNo -> {
            // No icon is passed here, so the wrapper receives the layout's null default.
            BottomSheetTypeYesNo(
                modifier = modifier,
                title = viewModel.title,
                description = viewModel.description,
                showLoadingIndicator = viewModel.showLoadingIndicator,
                positiveButtonTitle = viewModel.positiveButtonTitle,
                negativeButtonTitle = viewModel.negativeButtonTitle,
                onPositiveButtonClickAction = {  scope.launch {
                    viewModel.onPositiveButtonClickAction()
                } },
                onNegativeButtonClickAction = {  scope.launch {
                    viewModel.onNegativeButtonClickAction()
                } }
            )
        }
        is BottomSheetType.BottomSheetTypeList -> {
            // The list items keep their own onClick lambdas, which are called directly; only the
            // negative button goes through the scope.
            BottomSheetTypeList(
                modifier = modifier,
                listItems = viewModel.itemList,
                negativeButtonTitle = viewModel.negativeButtonTitle,
                onNegativeButtonClickAction = {  scope.launch {
                    viewModel.onNegativeButtonClickAction()
                } }
            )
        }
        is BottomSheetType.BottomSheetTypeVehicleList -> {
            // The caller's actions are forwarded unchanged and are not launched in the coroutine
            // scope.
            BottomSheetTypeVehicleList(
                modifier = modifier,
                vehicleList = viewModel.vehicleList,
                onPrimaryButtonClickAction = onPrimaryAction,
                onSecondaryButtonClickAction = onSecondaryAction
            )
        }
        is BottomSheetType.BottomSheetTypeError -> {
            // The error variant reuses the yes/no layout, adds indicatorIcon and leaves
            // showLoadingIndicator at its default of false, so no spinner is ever shown for it.
            BottomSheetTypeYesNo(
                modifier = modifier,
                title = viewModel.title,
                description = viewModel.description,
                icon = viewModel.indicatorIcon,
                positiveButtonTitle = viewModel.positiveButtonTitle,
                negativeButtonTitle = viewModel.negativeButtonTitle,
                onPositiveButtonClickAction = {  scope.launch {
                    viewModel.onPositiveButtonClickAction()
                } },
                onNegativeButtonClickAction = {  scope.launch {
                    viewModel.onNegativeButtonClickAction()
                } }
            )
        }
    }
}
