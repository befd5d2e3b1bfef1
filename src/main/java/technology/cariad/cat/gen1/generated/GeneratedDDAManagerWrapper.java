/*
 * Central Java entry point for a native device manager. The static create method hands device
 * details, a context string, a manufacturer filter and a logging flag to native code, which
 * returns a CppProxy bound to the new manager. Each method then forwards its arguments with the
 * proxy's handle. Device lists, looked-up devices and the view model come back as objects built in
 * native code. pairToDDA, deleteDdaFromKeychain and the scan methods return nothing, so their
 * outcomes can only reach Java through the GeneratedDDAManagerWrapperObserver callbacks registered
 * with addObserver.
 */
package technology.cariad.cat.gen1.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedDDAManagerWrapper {
    public abstract void addObserver(GeneratedDDAManagerWrapperObserver observer);

    public abstract GeneratedBluetoothState bluetoothState();

    /**
     * Comes back as a list of Integer, while setConnectionParameters takes four shorts, so a value
     * read here fits when written back only if it lies in -32768..32767; 40000, for example, would
     * not.
     */
    public abstract ArrayList<Integer> connectionParameters();

    public abstract GeneratedDDAGEMViewModel ddagemViewModel();

    /**
     * Each call asks native code again; the list is not cached in Java.
     */
    public abstract ArrayList<GeneratedDDA> ddasInRange();

    public abstract void deleteDdaFromKeychain(String identifier);

    /**
     * The lookup runs in native code over its paired devices; what comes back when no device
     * matches is decided there.
     */
    public abstract GeneratedDDA findPairedDdaWithVin(String vin);

    /**
     * The GeneratedDDA object itself, not its identifier, is handed to native code; the call
     * returns nothing.
     */
    public abstract void pairToDDA(GeneratedDDA dda);

    public abstract ArrayList<GeneratedDDA> pairedDdas();

    public abstract void pairingKeyAknowledged(boolean accepted);

    public abstract void removeObserver(GeneratedDDAManagerWrapperObserver observer);

    /**
     * All four values are Java shorts, each limited to -32768..32767, and are passed through
     * without checks.
     */
    public abstract void setConnectionParameters(short minimumInterval, short maximumInterval, short slaveLatency, short supervisionTimeout);

    public abstract void startScanningForDDAs();

    public abstract void stopScanningForDDAs();

    /**
     * Public factory for managers: since CppProxy's constructor is private, this delegates to the
     * native CppProxy.create, which builds the native manager and its proxy.
     */
    public static GeneratedDDAManagerWrapper create(GeneratedDeviceParameters deviceParameters, String androidContext, GeneratedManufacturerFilterPredicate manufacturerFilter, boolean isVerboseLogging)
    {
        return CppProxy.create(deviceParameters, androidContext, manufacturerFilter, isVerboseLogging);
    }

    public static final class CppProxy extends GeneratedDDAManagerWrapper
    {
        /**
         * Handle of the native manager, non-zero by the constructor check and shared by every
         * forwarding method.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy so the native manager is released by the first destroy call only.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Declared native and static, so the native side creates the manager and returns its
         * proxy.
         */
        public static native GeneratedDDAManagerWrapper create(GeneratedDeviceParameters deviceParameters, String androidContext, GeneratedManufacturerFilterPredicate manufacturerFilter, boolean isVerboseLogging);

        private native void nativeDestroy(long nativeRef);
        /**
         * The first call frees the native manager; any later call, including the one from
         * finalize, sees the flag already true and does nothing.
         */
        public void _djinni_private_destroy()
        {
            boolean already_destroyed = this.destroyed.getAndSet(true);
            if (!already_destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native manager if no explicit destroy happened, then defers to the
         * superclass finalizer.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedDDAManagerWrapperObserver observer)
        {
            native_addObserver(this.nativeRef, observer);
        }
        private native void native_addObserver(long _nativeRef, GeneratedDDAManagerWrapperObserver observer);

        @Override
        public GeneratedBluetoothState bluetoothState()
        {
            return native_bluetoothState(this.nativeRef);
        }
        private native GeneratedBluetoothState native_bluetoothState(long _nativeRef);

        @Override
        public ArrayList<Integer> connectionParameters()
        {
            return native_connectionParameters(this.nativeRef);
        }
        private native ArrayList<Integer> native_connectionParameters(long _nativeRef);

        @Override
        public GeneratedDDAGEMViewModel ddagemViewModel()
        {
            return native_ddagemViewModel(this.nativeRef);
        }
        private native GeneratedDDAGEMViewModel native_ddagemViewModel(long _nativeRef);

        @Override
        public ArrayList<GeneratedDDA> ddasInRange()
        {
            return native_ddasInRange(this.nativeRef);
        }
        private native ArrayList<GeneratedDDA> native_ddasInRange(long _nativeRef);

        /**
         * The argument is forwarded unchanged as the device identifier; the call returns no
         * result.
         */
        @Override
        public void deleteDdaFromKeychain(String deviceIdentifier)
        {
            native_deleteDdaFromKeychain(this.nativeRef, deviceIdentifier);
        }
        private native void native_deleteDdaFromKeychain(long _nativeRef, String deviceIdentifier);

        @Override
        public GeneratedDDA findPairedDdaWithVin(String vin)
        {
            return native_findPairedDdaWithVin(this.nativeRef, vin);
        }
        private native GeneratedDDA native_findPairedDdaWithVin(long _nativeRef, String vin);

        @Override
        public void pairToDDA(GeneratedDDA dda)
        {
            native_pairToDDA(this.nativeRef, dda);
        }
        private native void native_pairToDDA(long _nativeRef, GeneratedDDA dda);

        @Override
        public ArrayList<GeneratedDDA> pairedDdas()
        {
            return native_pairedDdas(this.nativeRef);
        }
        private native ArrayList<GeneratedDDA> native_pairedDdas(long _nativeRef);

        /**
         * Passes the accepted flag to native code; the call returns nothing.
         */
        @Override
        public void pairingKeyAknowledged(boolean accepted)
        {
            native_pairingKeyAknowledged(this.nativeRef, accepted);
        }
        private native void native_pairingKeyAknowledged(long _nativeRef, boolean accepted);

        @Override
        public void removeObserver(GeneratedDDAManagerWrapperObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedDDAManagerWrapperObserver observer);

        @Override
        public void setConnectionParameters(short minimumInterval, short maximumInterval, short slaveLatency, short supervisionTimeout)
        {
            native_setConnectionParameters(this.nativeRef, minimumInterval, maximumInterval, slaveLatency, supervisionTimeout);
        }
        private native void native_setConnectionParameters(long _nativeRef, short minimumInterval, short maximumInterval, short slaveLatency, short supervisionTimeout);

        /**
         * Start and stop scanning both return nothing.
         */
        @Override
        public void startScanningForDDAs()
        {
            native_startScanningForDDAs(this.nativeRef);
        }
        private native void native_startScanningForDDAs(long _nativeRef);

        @Override
        public void stopScanningForDDAs()
        {
            native_stopScanningForDDAs(this.nativeRef);
        }
        private native void native_stopScanningForDDAs(long _nativeRef);
    }
}
