package unnamed

fun Popup.buildButtonNotification(callback: ClickCallback): BottomSheetType {
  val base = BottomSheetType.Info(title = title2, message = message2, dismissible = true)
  // Only the first CANCEL action becomes the later option; if there is none, base is used
  // unchanged.
  val withLater = buttonActions2
    .find { it.type2 == ActionType.CANCEL }
    ?.let { button ->
      base.copy(laterDescription = button.title3, laterAction = {
        BottomSheetManager.dismiss()
        callback.onButtonClicked(id, button)
        logDebug { "onButtonClicked(${button.type2.name})" }
      })
    } ?: base

  // Builds on withLater so both options can coexist; each dismisses the sheet before reporting the
  // click.
  return buttonActions2
    .find { it.type2 == ActionType.CONTINUE }
    ?.let { button ->
      withLater.copy(buttonDescription = button.title3, buttonAction = {
        BottomSheetManager.dismiss()
        callback.onButtonClicked(id, button)
        logDebug { "onButtonClicked(${button.type2.name})" }
      })
    } ?: withLater
}
