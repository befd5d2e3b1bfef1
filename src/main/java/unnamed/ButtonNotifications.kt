/*
 * Builds a bottom sheet from a Popup. The first CANCEL action becomes the negative button and the
 * first CONTINUE action the positive one. Each button dismisses the dialog before passing the
 * popup type and action to the callback.
 */
package unnamed

fun Popup.buildButtonNotification(callback: PopupActionHandler): BottomSheetType {
  @Suppress("UNCHECKED_CAST") val buttonActions = buttonActions as List<PopupAction>
  val base = BottomSheetType.BottomSheetTypeInfo(title = title, description = message, autoDismissOnTouchOutside = true)
  // With no CANCEL action, the base info is used as is.
  val withLater = buttonActions
    .find { it.type == ActionType.CANCEL }
    ?.let { button ->
      base.copy(negativeButtonTitle = button.title, onNegativeButtonClickAction = {
        DialogManager.dismiss()
        callback.handle(popupType, button)
        AppLogger.debug { "onButtonClicked(${button.type.name})" }
      })
    } ?: base

  return buttonActions
    .find { it.type == ActionType.CONTINUE }
    ?.let { button ->
      withLater.copy(positiveButtonTitle = button.title, onPositiveButtonClickAction = {
        DialogManager.dismiss()
        callback.handle(popupType, button)
        AppLogger.debug { "onButtonClicked(${button.type.name})" }
      })
    } ?: withLater
}
