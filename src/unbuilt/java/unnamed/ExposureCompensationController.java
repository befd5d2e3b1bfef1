/*
 * Tracks the exposure-compensation index for a camera session and writes it into capture requests
 * through applyTo. The index lives in a SynchronizedInt that starts at 0. Disabling the controller
 * resets the index to 0 and cancels any outstanding request: its completer is failed and its
 * result listener is detached from the session.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.concurrent.Executor;

public class ExposureCompensationController {
    public final CameraController session;
    public final SynchronizedInt compensationState;
    public final Executor executor;
    public boolean enabled = false;

    /**
     * These two fields describe a request still waiting for a capture result; cancelPending nulls
     * each one once it is handled.
     */
    public CameraController.CaptureResultListener pendingRequest;
    public FutureAdapter.Completer pendingCompletion;

    public ExposureCompensationController(CameraController session, CameraCharacteristicsWrapper characteristics, Executor executor) {
        this.session = session;
        this.compensationState = new SynchronizedInt(characteristics, 0);
        this.executor = executor;
    }

    public final void cancelPending() {
        if (pendingCompletion != null) {
            // The waiting caller sees a CancelledException. Nulling each field makes a second
            // cancelPending call a no-op.
            pendingCompletion.setException(new TaskResult.CancelledException("Cancelled by another setExposureCompensationIndex()"));
            pendingCompletion = null;
        }
        if (pendingRequest != null) {
            session.removeCaptureResultListener(pendingRequest);
            pendingRequest = null;
        }
    }

    public void setEnabled(boolean enabled) {
        // Setting the same value again returns early, so disabling twice neither resets the index
        // nor cancels a second time.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (!this.enabled) {
            compensationState.setValue(0);
            cancelPending();
        }
    }

    public void applyTo(CaptureConfig.Builder builder) {
        // The current index is written whether or not the controller is enabled; after disabling
        // it is 0.
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, compensationState.getValue());
    }
}
