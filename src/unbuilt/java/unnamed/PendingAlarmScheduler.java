/*
 * Builds a set of pending broadcast actions from mutable request state and records which results
 * come back. setPendingRequest arms the scheduler with one pending id and a request code, reset
 * disarms it, and build snapshots the fields into a PendingActionSet wrapped in a task, or an
 * error task when errorCode is set. handleResult turns a returned code into a PendingAction, and
 * applyState records whether it matched.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PendingAlarmScheduler implements PendingActionProvider {

    public final ContextHelper helper;
    /**
     * Holds one id after setPendingRequest, since the list is cleared before the add; build only
     * checks for ids 0 and 1.
     */
    public final List pendingIds = new ArrayList();
    public final Context context;
    public int mode = 0;
    public int errorCode = 0;
    public boolean active = false;
    public int requestCode = 0;
    public Integer pendingId = null;
    public int flags = 0;
    public long intervalMillis = 0;
    public long windowMillis = 0;
    public Integer lastResult;
    public boolean hasLowResult = false;
    public boolean hasHighResult = false;
    public boolean isRetrying = false;

    public PendingAlarmScheduler(Context context) {
        this.helper = new ContextHelper(context);
        this.context = context;
    }

    // PendingIntent.FLAG_IMMUTABLE
    public static int getPendingFlags() {
        return 67108864;
    }

    @Override
    public Task build() {
        PendingIntent intent0a;
        PendingIntent intent1a;
        PendingIntent intent0b;
        PendingIntent intent1b;
        // A nonzero errorCode takes precedence over every other field, and no action set is built.
        if (this.errorCode != 0) {
            return TaskResults.ofError(new ErrorCodeException(this.errorCode));
        }
        // Broadcast intents exist only in status 2; with pendingIds [1], only the second pair is
        // created and the first pair stays null.
        if (getStatus() == 2) {
            if (this.pendingIds.contains(0)) {
                intent0a = PendingIntent.getBroadcast(this.context, 0, new Intent(), getPendingFlags());
                intent0b = PendingIntent.getBroadcast(this.context, 0, new Intent(), getPendingFlags());
            } else {
                intent0a = null;
                intent0b = null;
            }
            if (this.pendingIds.contains(1)) {
                PendingIntent first = PendingIntent.getBroadcast(this.context, 0, new Intent(), getPendingFlags());
                intent1b = PendingIntent.getBroadcast(this.context, 0, new Intent(), getPendingFlags());
                intent1a = first;
            } else {
                intent1a = null;
                intent1b = null;
            }
        } else {
            intent1a = null;
            intent1b = null;
            intent0a = null;
            intent0b = null;
        }
        return TaskResults.ofValue(PendingActionSet.create(this.context.getPackageName(), this.requestCode, getStatus(), this.mode, this.pendingId, this.flags, this.intervalMillis, this.windowMillis, 0, 0, intent1a, intent0a, intent0b, intent1b, new HashMap()));
    }

    @Override
    public boolean handleResult(PendingActionSet actionSet, int errorCode, Activity activity, int requestCode) {
        return applyState(actionSet, PendingAction.builder(errorCode).build());
    }

    public void setPendingRequest(int requestCode, int pendingId) {
        this.active = true;
        this.pendingIds.clear();
        this.pendingIds.add(Integer.valueOf(pendingId));
        this.requestCode = requestCode;
    }

    /**
     * Leaves pendingIds and requestCode as they were, so only a later setPendingRequest replaces
     * them.
     */
    public void reset() {
        this.active = false;
        this.pendingId = null;
    }

    /**
     * Returns 1 when inactive, 2 when mode is 0, 4, 5 or 6, and 3 for any other mode; for example,
     * active with mode 7 gives 3.
     */
    public final int getStatus() {
        int currentMode;
        if (!this.active) {
            return 1;
        }
        if (this.mode == 0) {
            return 2;
        }
        currentMode = this.mode;
        boolean isKnownMode = true;
        if (!(currentMode == 4 || currentMode == 5 || currentMode == 6)) {
            isKnownMode = false;
        }
        if (isKnownMode) {
            return 2;
        }
        return 3;
    }

    public final boolean applyState(PendingActionSet actionSet, PendingAction action) {
        // An action matches if the set holds it exactly, or if it equals its type's default and
        // the set has some action at that type.
        if (actionSet.hasAction(action) || (PendingAction.defaultFor(action.getType()).equals(action) && actionSet.hasActionAt(action.getType()))) {
            // Type 1 sets the high flag and lastResult 1; any other type counts as low with
            // lastResult 0. Neither flag is cleared here.
            if (action.getType() == 1) {
                this.hasHighResult = true;
                this.lastResult = 1;
            } else {
                this.hasLowResult = true;
                this.lastResult = 0;
            }
            return true;
        }
        return false;
    }
}
