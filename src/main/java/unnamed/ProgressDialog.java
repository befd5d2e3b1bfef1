/*
 * UI state that keeps a progress message in an observable field, filled from the constructor's
 * required non-null argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends PairingUiState {
    public final Observable2.Field<String> progressState = new Observable2.Field<>(null);

    public ProgressDialog(String progressText) {
        Intrinsics.checkNotNullParameter(progressText, "progressText");
        this.progressState.set(progressText);
    }

    public final Observable2.Field<String> getProgressState() {
        return this.progressState;
    }
}
