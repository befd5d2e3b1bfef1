/*
 * Wraps a native vehicle object held as a long handle. The constructor creates it from the device
 * identifier and a delegate; connect, disconnect and send forward to native methods, and finalize
 * destroys it. A handle of 0 means there is no native object. Every public operation checks for 0
 * first and, when it finds it, logs a message from one of the nested supplier classes instead of
 * calling native code. The static initializer calls VehicleKt.loadNativeLibraries before any
 * instance can be created.
 */
package de.ixmevex.gen1;

import unnamed.DefaultArgsMarker;
import unnamed.KotlinIntrinsics;
import unnamed.KotlinLambda;
import unnamed.LazyLogger;
import unnamed.NoArgFunction;

public final class Vehicle implements Finalizable, Referencing {
    @Deprecated
    private static final long INVALID_REFERENCE = 0;
    private final String ddaDeviceIdentifier;
    /**
     * Set from the result of nativeCreate and cleared to 0 by finalize; 0 means no native object
     * exists, whether creation failed or the object was already destroyed.
     */
    private long nativeReference;
    private static final Companion Companion = new Companion(null);

    static {
        // Runs once when the class is initialized, so it precedes the first nativeCreate in any
        // constructor.
        VehicleKt.loadNativeLibraries();
    }

    /**
     * Message suppliers; each reads the identifier only when invoked.
     */
    private static final class CreateFailureMessage extends KotlinLambda<Object> implements NoArgFunction<Object> {
        /**
         * Owning Vehicle, read only when invoke runs, so the message shows the identifier at
         * logging time.
         */
        final Vehicle this$0;

        public CreateFailureMessage(Vehicle vehicle) {
            super(0);
            this.this$0 = vehicle;
        }

        @Override
        public final Object invoke() {
            return "Could not create native vehicle(" + this.this$0.getDdaDeviceIdentifier() + ") => INVALID_NATIVE_REFERENCE";
        }
    }

    private static final class ConnectFailureMessage extends KotlinLambda<Object> implements NoArgFunction<Object> {
        final Vehicle this$0;

        public ConnectFailureMessage(Vehicle vehicle) {
            super(0);
            this.this$0 = vehicle;
        }

        @Override
        public final Object invoke() {
            return "Could not call connect for vehicle(" + this.this$0.getDdaDeviceIdentifier() + ") => INVALID_NATIVE_REFERENCE";
        }
    }

    private static final class DisconnectFailureMessage extends KotlinLambda<Object> implements NoArgFunction<Object> {
        final Vehicle this$0;

        public DisconnectFailureMessage(Vehicle vehicle) {
            super(0);
            this.this$0 = vehicle;
        }

        @Override
        public final Object invoke() {
            return "Could not call disconnect for vehicle(" + this.this$0.getDdaDeviceIdentifier() + ") => INVALID_NATIVE_REFERENCE";
        }
    }

    private static final class FinalizeFailureMessage extends KotlinLambda<Object> implements NoArgFunction<Object> {
        final Vehicle this$0;

        public FinalizeFailureMessage(Vehicle vehicle) {
            super(0);
            this.this$0 = vehicle;
        }

        @Override
        public final Object invoke() {
            return "Could not call finalize for vehicle(" + this.this$0.getDdaDeviceIdentifier() + ") => INVALID_NATIVE_REFERENCE";
        }
    }

    private static final class SendFailureMessage extends KotlinLambda<Object> implements NoArgFunction<Object> {
        final Vehicle this$0;

        public SendFailureMessage(Vehicle vehicle) {
            super(0);
            this.this$0 = vehicle;
        }

        @Override
        public final Object invoke() {
            return "Could not call send data for vehicle(" + this.this$0.getDdaDeviceIdentifier() + ") => INVALID_NATIVE_REFERENCE";
        }
    }

    public Vehicle(String ddaDeviceIdentifier, VehicleDelegate delegate) {
        // Both null checks happen before nativeCreate, so a null argument never reaches native
        // code.
        KotlinIntrinsics.checkNotNullParameter(ddaDeviceIdentifier, "ddaDeviceIdentifier");
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        this.ddaDeviceIdentifier = ddaDeviceIdentifier;
        // A result of 0 is only logged; the object is still built, and its later calls just log.
        this.nativeReference = nativeCreate(ddaDeviceIdentifier, delegate);
        if (getNativeReference() == 0) {
            LazyLogger.log(new CreateFailureMessage(this));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    public final void connect() {
        // connect, disconnect and send all skip the native call and only log when the reference is
        // 0.
        if (!isNativeReferenceValid()) {
            LazyLogger.log(new ConnectFailureMessage(this));
        } else {
            nativeConnect();
        }
    }

    public final void disconnect() {
        if (!isNativeReferenceValid()) {
            LazyLogger.log(new DisconnectFailureMessage(this));
        } else {
            nativeDisconnect();
        }
    }

    @Override // de.ixmevex.gen1.Finalizable
    public void finalize() {
        if (!isNativeReferenceValid()) {
            LazyLogger.log(new FinalizeFailureMessage(this));
            return;
        }
        // Cleared after nativeDestroy, which reads it, so a second finalize, or any later call, only
        // logs.
        nativeDestroy();
        setNativeReference(0L);
    }

    public final String getDdaDeviceIdentifier() {
        return this.ddaDeviceIdentifier;
    }

    @Override // de.ixmevex.gen1.Referencing
    public long getNativeReference() {
        return this.nativeReference;
    }

    public final boolean isNativeReferenceValid() {
        // Only 0 counts as invalid; any other value, negative ones included, is passed on to
        // native calls.
        return getNativeReference() != 0;
    }

    /**
     * data must be non-null; j, b and data go to nativeSend unchanged.
     */
    public final void send(long j, byte b, byte[] data) {
        // The null check runs even when the handle is 0, so null data fails before the validity
        // test.
        KotlinIntrinsics.checkNotNullParameter(data, "data");
        if (!isNativeReferenceValid()) {
            LazyLogger.log(new SendFailureMessage(this));
        } else {
            nativeSend(j, b, data);
        }
    }

    @Override // de.ixmevex.gen1.Referencing
    public void setNativeReference(long j) {
        this.nativeReference = j;
    }

    private final native void nativeConnect();

    /**
     * Receives the identifier and delegate and returns the handle; the constructor treats a 0
     * result as failure.
     */
    private final native long nativeCreate(String str, VehicleDelegate vehicleDelegate);

    /**
     * Called only while the handle is nonzero, and always before the handle is cleared.
     */
    private final native void nativeDestroy();

    private final native void nativeDisconnect();

    /**
     * Receives the three send arguments exactly as the caller passed them.
     */
    private final native void nativeSend(long j, byte b, byte[] bArr);
}
