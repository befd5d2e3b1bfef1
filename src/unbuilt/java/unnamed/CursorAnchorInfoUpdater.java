/*
 * Assembles CursorAnchorInfo for an input connection from the stored text field value, layout
 * result, start and end bounds, and display flags. updateFlags stores the flags under lock. When a
 * request is pending and a text field value is set, it builds an update immediately.
 * updateCursorAnchorInfo fills the reused matrix arrays, builds through OK.b with the shared
 * builder, hands the result to inputCallback.b and clears flagsPending.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoUpdater {
    public final Hk1 layoutCoordinates;
    public final Cq0 inputCallback;
    /**
     * Guards the flag fields in updateFlags; updateCursorAnchorInfo takes no lock itself.
     */
    public final Object lock;

    public final CursorAnchorInfo.Builder builder;
    /**
     * Reused across updates, so each build overwrites the previous matrix values.
     */
    public final float[] matrixValues;
    public final Matrix androidMatrix;

    public Ed0 matrixConsumer;

    public K02 textFieldValue;
    public f12 textLayoutResult;

    public Xw1 endBounds;
    public Xw1 startBounds;

    public boolean flagsPending;
    public boolean showTextBounds;
    public boolean selectionPending;
    public boolean showInsertionPoint;
    public boolean trackCompositionBounds;
    public boolean insertionMarker;

    public CursorAnchorInfoUpdater(Hk1 coordinates, Cq0 callback) {
        this.layoutCoordinates = coordinates;
        this.inputCallback = callback;
        this.lock = new Object();

        this.matrixConsumer = NoOpMatrixConsumer.INSTANCE;
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = fV0.c(null, 1, null);
        this.androidMatrix = new Matrix();
    }

    public final void updateFlags(boolean requestPending, boolean selectionUpdate, boolean insertionState,
                            boolean showState, boolean showBoundsState, boolean newShowState) {
        synchronized (this.lock) {
            this.insertionMarker = insertionState;

            this.trackCompositionBounds = showState;
            this.showInsertionPoint = showBoundsState;
            this.showTextBounds = newShowState;

            // Without a request the flags are only stored, and flagsPending keeps its previous
            // value.
            if (requestPending) {
                this.flagsPending = true;
                // A null textFieldValue defers the build even though flagsPending is set.
                if (this.textFieldValue != null) {
                    this.updateCursorAnchorInfo();
                }
            }
            // Assigned after any immediate build, so that build runs with the previous
            // selectionPending value.
            this.selectionPending = selectionUpdate;
        }
    }

    public final void updateCursorAnchorInfo() {
        // A false result leaves flagsPending unchanged, so the request stays pending.
        if (!this.inputCallback.a()) {
            return;
        } else {
            // matrixConsumer is called first, then layoutCoordinates.n with matrixValues, then
            // H5.a with androidMatrix, in that order, before building.
            this.matrixConsumer.invoke(fV0.a(this.matrixValues));
            this.layoutCoordinates.n(this.matrixValues);
            H5.a(this.androidMatrix, this.matrixValues);

            Cq0 callback = this.inputCallback;
            Ps0.e(this.textFieldValue);
            Ps0.e(null);
            Ps0.e(this.textLayoutResult);
            Ps0.e(this.startBounds);
            Ps0.e(this.endBounds);
            callback.b(OK.b(this.builder, this.textFieldValue, null, this.textLayoutResult, this.androidMatrix,
                    this.startBounds, this.endBounds, this.insertionMarker, this.trackCompositionBounds, this.showInsertionPoint, this.showTextBounds));
            // Cleared only after callback.b returns.
            this.flagsPending = false;
        }
    }
}
