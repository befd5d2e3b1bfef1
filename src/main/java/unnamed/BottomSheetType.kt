/*
 * Describes the kinds of bottom sheet the app can show as a closed set of immutable data classes,
 * each also a FragmentState. Each variant carries its text and its button actions as suspend
 * lambdas, which default to empty lambdas that do nothing. Because these are data classes,
 * equality also compares the lambda fields, and lambdas compare by identity, so two states built
 * with separate but identical-looking lambdas are not equal.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import unnamed.BottomSheetItems.BottomSheetListItem
import unnamed.BottomSheetItems.BottomSheetVehicleListItem

/**
 * Sealed, so a when over a BottomSheetType can be exhaustive across the five nested variants
 * without an else branch.
 */
sealed class BottomSheetType : FragmentState {

    /**
     * Each variant overrides this with its own default: false for the info, yes/no and error
     * sheets, true for the two list sheets.
     */
    abstract val autoDismissOnTouchOutside: Boolean

    /**
     * Its title is an AnnotatedString, unlike the other variants, which take plain String titles.
     * The hint and both button titles are nullable.
     */
    data class BottomSheetTypeInfo(
        val title: AnnotatedString,
        val description: String,
        val hint: String?,
        val positiveButtonTitle: String?,
        val negativeButtonTitle: String?,
        val onPositiveButtonClickAction: suspend () -> Unit,
        val onNegativeButtonClickAction: suspend () -> Unit,
        override val autoDismissOnTouchOutside: Boolean
    ) : BottomSheetType() {
        /**
         * Only this constructor has defaults; the primary one requires every field. A plain String
         * title is turned into an AnnotatedString in the displayLarge style, so callers that need other
         * styling must pass an AnnotatedString to the primary constructor.
         */
        constructor(
            title: String,
            description: String,
            hint: String? = null,
            positiveButtonTitle: String? = null,
            negativeButtonTitle: String? = null,
            onPositiveButtonClickAction: suspend () -> Unit = {},
            onNegativeButtonClickAction: suspend () -> Unit = {},
            autoDismissOnTouchOutside: Boolean = false
        ) : this(
            title = title.toTaggedText(AppResources.TextStyles.displayLarge.toStyle()),
            description = description,
            hint = hint,
            positiveButtonTitle = positiveButtonTitle,
            negativeButtonTitle = negativeButtonTitle,
            onPositiveButtonClickAction = onPositiveButtonClickAction,
            onNegativeButtonClickAction = onNegativeButtonClickAction,
            autoDismissOnTouchOutside = autoDismissOnTouchOutside
        )
    }

    /**
     * The only variant with a showLoadingIndicator flag. It defaults to false, and nothing in this
     * class changes it after construction.
     */
    data class BottomSheetTypeYesNo(
        val title: String,
        val description: String,
        val positiveButtonTitle: String? = null,
        val negativeButtonTitle: String? = null,
        val onPositiveButtonClickAction: suspend () -> Unit = {},
        val onNegativeButtonClickAction: suspend () -> Unit = {},
        val showLoadingIndicator: Boolean = false,
        override val autoDismissOnTouchOutside: Boolean = false
    ) : BottomSheetType()

    /**
     * Holds only the vehicle items and the dismiss flag. It has no title, buttons or callbacks.
     */
    data class BottomSheetTypeVehicleList(
        val vehicleList: List<BottomSheetVehicleListItem>,
        override val autoDismissOnTouchOutside: Boolean = true
    ) : BottomSheetType()

    /**
     * Offers only a negative button. Its title defaults to null and its action to an empty suspend
     * lambda.
     */
    data class BottomSheetTypeList(
        val itemList: List<BottomSheetListItem>,
        val negativeButtonTitle: String? = null,
        val onNegativeButtonClickAction: suspend () -> Unit = {},
        override val autoDismissOnTouchOutside: Boolean = true
    ) : BottomSheetType()

    /**
     * indicatorIcon is HelpTopic.Car unless given; null must be passed explicitly.
     */
    data class BottomSheetTypeError(
        val title: String,
        val description: String,
        val indicatorIcon: HelpTopic? = HelpTopic.Car,
        val positiveButtonTitle: String? = null,
        val negativeButtonTitle: String? = null,
        val onPositiveButtonClickAction: suspend () -> Unit = {},
        val onNegativeButtonClickAction: suspend () -> Unit = {},
        override val autoDismissOnTouchOutside: Boolean = false
    ) : BottomSheetType()

}
