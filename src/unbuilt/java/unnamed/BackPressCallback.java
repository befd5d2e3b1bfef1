/*
 * Back-press callback whose handler fetches the onBack function from State each time a back press
 * arrives, then invokes it.
 */
package unnamed;

public final class BackPressCallback extends BackCallbackBase {
    public final State onBackState;

    public BackPressCallback(boolean enabled, State onBackState) {
        super(enabled);
        this.onBackState = onBackState;
    }

    @Override
    public void handleOnBackPressed() {
        BackHandlerComposable.currentOnBack(this.onBackState).invoke();
    }
}
