/*
 * Wraps one native parking session so Java can reach it. create asks native code for a new session
 * built from the vehicle and four untyped objects, and the returned CppProxy forwards each call
 * with its stored native address. The accessors hand back proxies for the session's view models
 * and controllers, and connectToCar and disconnectFromCar drive the link to the car. The native
 * object is freed once, through _djinni_private_destroy or finalization.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One parking session of the native core, for one vehicle.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedAppModule {
    public abstract GeneratedContentViewModel contentViewModel();

    public abstract GeneratedTouchDiagnosisController touchDiagnosisController();

    public abstract GeneratedAppStateController appStateController();

    public abstract void connectToCar();

    public abstract void disconnectFromCar();

    /**
     * Delegates straight to the native CppProxy.create. Java does no type check on the four Object
     * arguments, so a wrong argument is not caught at compile time.
     */
    public static GeneratedAppModule create(GeneratedRemoteVehicleConforming vehicle, Object appContext, Object vehicleConfiguration, Object moduleDelegate, Object pulloutDriveFlow) {
        return CppProxy.create(vehicle, appContext, vehicleConfiguration, moduleDelegate, pulloutDriveFlow);
    }

    public static final class CppProxy extends GeneratedAppModule {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Refuses a zero address, so every live proxy points at a native object.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes the native free happen once, even if an explicit call and finalize
            // race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedContentViewModel contentViewModel() {
            return native_contentViewModel(this.nativeRef);
        }
        private native GeneratedContentViewModel native_contentViewModel(long nativeRef);

        @Override
        public GeneratedTouchDiagnosisController touchDiagnosisController() {
            return native_touchDiagnosisController(this.nativeRef);
        }
        private native GeneratedTouchDiagnosisController native_touchDiagnosisController(long nativeRef);

        @Override
        public GeneratedAppStateController appStateController() {
            return native_appStateController(this.nativeRef);
        }
        private native GeneratedAppStateController native_appStateController(long nativeRef);

        @Override
        public void connectToCar() {
            native_connectToCar(this.nativeRef);
        }
        private native void native_connectToCar(long nativeRef);

        @Override
        public void disconnectFromCar() {
            native_disconnectFromCar(this.nativeRef);
        }
        private native void native_disconnectFromCar(long nativeRef);

        public static native GeneratedAppModule create(GeneratedRemoteVehicleConforming vehicle, Object appContext, Object vehicleConfiguration, Object moduleDelegate, Object pulloutDriveFlow);
    }
}
