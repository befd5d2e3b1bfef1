/*
 * Puts one of two camera capture-session backends behind a single API, and each factory method
 * forwards to the Backend chosen at build time. Builder collects the executors, a Handler, camera
 * info and two configs. Its constructor decides once whether the legacy path is needed. build()
 * then creates either a LegacyBackend, which also receives both configs, or a StandardBackend.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CaptureSessionFactory {
    public final Backend backend;

    public CaptureSessionFactory(Backend backend) {
        this.backend = backend;
    }

    public wM1 createCaptureSession(
            int operatingMode,
            List surfaceConfigs,
            SessionCallbacks.Callback callback
    ) {
        return backend.createSession(operatingMode, surfaceConfigs,callback);
    }

    public Executor getExecutor() {
        return backend.getExecutor();
    }

    public Layout2 createCameraSession(
            CameraDevice cameraDevice,
            wM1 sessionConfig,
            List outputTargets
    ) {
        return backend.createCameraSession(cameraDevice,sessionConfig,outputTargets);
    }

    public Layout2 createSessionWithTimeout(List outputTargets, long timeoutMs) {
        return backend.createSessionWithTimeout(outputTargets,timeoutMs);
    }

    public boolean stopSession() {
        return backend.stop();
    }

    /**
     * Operations each backend supplies; stop reports its outcome as a boolean that stopSession
     * returns unchanged.
     */
    public interface Backend {
        wM1 createSession(
                int operatingMode,
                List surfaceConfigs,
                SessionCallbacks.Callback callback
        );
        Executor getExecutor();
        Layout2 createCameraSession(
                CameraDevice cameraDevice,
                wM1 sessionConfig,
                List outputTargets
        );
        Layout2 createSessionWithTimeout(List outputTargets, long timeoutMs);
        boolean stop();
    }

    public static class Builder {
        public final Executor executor;
        public final ScheduledExecutorService scheduler;
        public final Handler handler;
        public final hw cameraInfo;
        public final Wq1 firstConfig;
        public final Wq1 secondConfig;
        public final boolean useLegacyPath;

        public Builder(
                Executor executor,
                ScheduledExecutorService scheduler,
                Handler handler,
                hw cameraInfo,
                Wq1 firstConfig,
                Wq1 secondConfig
        ){
            this.executor = executor;
            this.scheduler = scheduler;
            this.handler = handler;
            this.cameraInfo = cameraInfo;
            this.firstConfig = firstConfig;
            this.secondConfig = secondConfig;

            // True when any of the three quirk checks asks for the legacy path: the pair check
            // first, then each config alone. The || stops at the first true, so later quirk
            // objects are not built.
            useLegacyPath =
                    (
                            new PairQuirks(this.firstConfig, this.secondConfig).requiresLegacyPath() ||
                                    new FirstConfigQuirks(this.firstConfig).requiresLegacyPath() ||
                                    new SecondConfigQuirks(this.secondConfig).requiresLegacyPath()
                    );
        }

        /**
         * Each call builds a new backend and factory; all of them share this builder's executor,
         * scheduler and handler.
         */
        public CaptureSessionFactory build() {
            return new CaptureSessionFactory(
                    useLegacyPath ?
                            new LegacyBackend(firstConfig,secondConfig,cameraInfo,executor,scheduler,handler) :
                            new StandardBackend(cameraInfo,executor,scheduler,handler)
            );
        }
    }

}
