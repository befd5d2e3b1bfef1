package technology.cariad.cat.remoteparkassist.generated;

/**
 * The screen the native core shows; one per view model of GeneratedScreenControlViewModel.
 */
public enum GeneratedScreen {
    EMPTY, LOCKSCREEN, SCENARIO_SELECTION, DRIVE, DRIVE_SCENARIO_SELECTION_COMBINATION, CUSTOM_DRIVE, ENGINE_START, RECONNECT, ABORTED, FINISHED;
}
