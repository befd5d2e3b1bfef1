/*
 * Forwards each frame to the wrapped CameraCallback, passing the frame and the timeout unchanged.
 */
package unnamed;

public final class ForwardingCallback implements FrameListener {

    public final CameraCallback callback;

    public ForwardingCallback(CameraCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFrame(CameraFrame frame, int timeout) {
        this.callback.onFrame(frame, timeout);
    }

}
