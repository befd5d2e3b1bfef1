/*
 * Declares camera control operations and a do-nothing NO_OP implementation. NO_OP ignores every
 * setter and completes each asynchronous call at once: null for zoom and torch, and
 * FocusResult.empty() for focus and metering. It returns a fresh empty Rect as the crop and null
 * as the session config. OperationCallback reports either success or a list of failures, and
 * OperationException carries a single CaptureFailure.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public interface CameraControl extends CameraControlBase {
    public static final CameraControl NO_OP = new CameraControl() {
        @Override
        public void addCaptureSetup(CaptureSetup.Builder builder) {
        }

        @Override
        public FutureResult setZoomRatio(float f) {
            return FutureResults.immediate(null);
        }

        @Override
        public void cancelFocusAndMetering() {
        }

        @Override
        public FutureResult setLinearZoom(float f) {
            return FutureResults.immediate(null);
        }

        @Override
        public Rect getCropRect() {
            // Returns a new Rect on each call, so a caller that modifies it does not affect later
            // results.
            return new Rect();
        }

        @Override
        public FutureResult enableTorch(boolean z) {
            return FutureResults.immediate(null);
        }

        @Override
        public SessionConfig getSessionConfig() {
            // Code that may receive NO_OP must handle a null session config.
            return null;
        }

        @Override
        public FutureResult startFocusAndMetering(FocusAction action) {
            return FutureResults.immediate(FocusResult.empty());
        }

        @Override
        public void setFlashMode(int i) {
        }

        @Override
        public void setSessionConfig(SessionConfig config) {
        }
    };

    public interface OperationCallback {
        void onFailure(List list);

        void onSuccess();
    }

    public static final class OperationException extends Exception {
        public CaptureFailure reason;

        public OperationException(CaptureFailure reason) {
            this.reason = reason;
        }
    }

    void addCaptureSetup(CaptureSetup.Builder builder);

    void cancelFocusAndMetering();

    Rect getCropRect();

    SessionConfig getSessionConfig();

    void setFlashMode(int i);

    void setSessionConfig(SessionConfig config);
}
