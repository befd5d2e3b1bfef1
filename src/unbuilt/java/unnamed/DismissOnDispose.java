/*
 * Disposal handle that, when its effect leaves composition, dismisses the dialog window first and
 * then disposes its child composition.
 */
package unnamed;

public final class DismissOnDispose implements DisposableEffect {

    public final DialogWrapper dialogWrapper;

    public DismissOnDispose(
            DialogWrapper dialogWrapper) {
        this.dialogWrapper = dialogWrapper;
    }

    @Override
    public void dispose() {
        this.dialogWrapper.dismiss();
        this.dialogWrapper.disposeComposition();
    }
}
