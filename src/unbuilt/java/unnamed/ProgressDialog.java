package unnamed;

public final class ProgressDialog extends ContextHostBase {
    public final ObservableValue progressState = new ObservableValue();

    /**
     * The state holds the given text from construction, so observers see it before any update.
     */
    public ProgressDialog(String progressText) {
        Intrinsics.h(progressText, "progressText");
        this.progressState.setValue(progressText);
    }

    public final ObservableValue getProgressState() {
        return this.progressState;
    }
}
