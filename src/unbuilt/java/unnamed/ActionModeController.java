/*
 * Shows and hides a floating ActionMode over one view. A single ActionModeMenu is created once and
 * reused, and every show call rewrites its rect and four callbacks. A new ActionMode starts only
 * when none is active; otherwise the current one is invalidated so it picks up the updated menu.
 * The function handed to the menu nulls actionMode, so after the menu reports that the mode is
 * gone, the next show starts a fresh one.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeController implements ActionModeHandler {
    public final View view;
    public ActionModeStatus status;
    public final ActionModeMenu menu;
    public ActionMode actionMode;

    public ActionModeController(View view) {
        this.view = view;
        this.menu = new ActionModeMenu(new Function0() {
            public final void clearActionMode() {
                ActionModeController.this.actionMode = null;
            }

            @Override
            public Object invoke() {
                this.clearActionMode();
                return Unit.INSTANCE;
            }
        }, null, null, null, null, null, 62, null);
        this.status = ActionModeStatus.Hidden;
    }

    @Override
    public void show(Rect rect, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4) {
        this.menu.setRect(rect);
        this.menu.setOnAction1(onAction1);
        this.menu.setOnAction3(onAction3);
        this.menu.setOnAction2(onAction2);
        this.menu.setOnAction4(onAction4);
        // A null actionMode means either the first show or a mode that was already finished or
        // cleared.
        if (this.actionMode == null) {
            this.status = ActionModeStatus.Shown;
            View targetView = this.view;
            ActionModeCallbackWrapper callback = new ActionModeCallbackWrapper(this.menu);
            this.actionMode = ActionModeStarter.INSTANCE.start(targetView, callback, 1);
        } else {
            ActionMode current = this.actionMode;
            if (current != null) {
                current.invalidate();
            }
        }
    }

    @Override
    public void hide() {
        this.status = ActionModeStatus.Hidden;
        ActionMode current = this.actionMode;
        if (current != null) {
            current.finish();
        }

        // Cleared even after finish so that a later show starts a new mode instead of invalidating
        // a dead one.
        this.actionMode = null;
    }

    @Override
    public ActionModeStatus getStatus() {
        return this.status;
    }
}
