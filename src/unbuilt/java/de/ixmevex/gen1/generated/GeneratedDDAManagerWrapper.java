/*
 * Describes a manager for DDA devices, covering Bluetooth state, scanning, pairing, stored
 * pairings, connection parameters and observer registration. The nested CppProxy implements each
 * method by forwarding to a native method, passing the native handle it holds. Instances are
 * obtained through create(), which asks native code to build the proxy. Registered observers
 * receive the manager's callbacks. Each proxy releases its native object at most once, either by
 * an explicit call to _djinni_private_destroy or from finalize.
 */
package de.ixmevex.gen1.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedDDAManagerWrapper {

    public abstract void addObserver(GeneratedDDAManagerWrapperObserver observer);

    public abstract GeneratedBluetoothState bluetoothState();

    public abstract ArrayList<Integer> connectionParameters();

    public abstract GeneratedDDAGEMViewModel ddagemViewModel();

    public abstract ArrayList<GeneratedDDA> ddasInRange();

    public abstract void deleteDdaFromKeychain(String id);

    public abstract GeneratedDDA findPairedDdaWithVin(String vin);

    public abstract void pairToDDA(GeneratedDDA dda);

    public abstract ArrayList<GeneratedDDA> pairedDdas();

    public abstract void pairingKeyAknowledged(boolean pairingAllowed);

    public abstract void removeObserver(GeneratedDDAManagerWrapperObserver observer);


    public abstract void setConnectionParameters(short connInterval, short conSlaveLatency, short supervisionTo, short mtuSer);


    public abstract void startScanningForDDAs();

    public abstract void stopScanningForDDAs();

    /**
     * Every argument is passed unchanged to the static native CppProxy.create, so construction and
     * validation of the parameters happen on the native side.
     */
    public static GeneratedDDAManagerWrapper create(GeneratedDeviceParameters params, String dbPath, GeneratedManufacturerFilterPredicate filterPredicate, boolean isSynchronousAdvertisingEnabled) {
        return CppProxy.create(params, dbPath, filterPredicate, isSynchronousAdvertisingEnabled);
    }

    public static final class CppProxy extends GeneratedDDAManagerWrapper
    {
        /**
         * Opaque handle to the native object, set once and passed as the first argument to every
         * native_ call.
         */
        private final long nativeRef;
        /**
         * Guards the native release so that an explicit destroy followed by finalize, or two
         * concurrent callers, free the native object only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so Java code cannot build a proxy directly; only the native factory reaching it
         * through JNI can.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so no proxy ever holds a handle that points at
            // nothing.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic: the first caller reads false and frees the object, and every
            // later caller reads true and skips. For example, an explicit call followed by
            // finalize runs nativeDestroy exactly once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Acts as a fallback release when the proxy is garbage-collected without an explicit
            // destroy.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedDDAManagerWrapperObserver observer)
        {
            // Observers are held by the native side, so removeObserver must be passed the same
            // object that was added here.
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

        @Override
        public void deleteDdaFromKeychain(String id)
        {
            native_deleteDdaFromKeychain(this.nativeRef, id);
        }
        private native void native_deleteDdaFromKeychain(long _nativeRef, String id);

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

        @Override
        public void pairingKeyAknowledged(boolean pairingAllowed)
        {
            native_pairingKeyAknowledged(this.nativeRef, pairingAllowed);
        }
        private native void native_pairingKeyAknowledged(long _nativeRef, boolean pairingAllowed);

        @Override
        public void removeObserver(GeneratedDDAManagerWrapperObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedDDAManagerWrapperObserver observer);

        @Override
        public void setConnectionParameters(short connInterval, short conSlaveLatency, short supervisionTo, short mtuSer)
        {
            // The four shorts are passed through without range checks, so each value must fit
            // Java's short range of -32768 to 32767.
            native_setConnectionParameters(this.nativeRef, connInterval, conSlaveLatency, supervisionTo, mtuSer);
        }
        private native void native_setConnectionParameters(long _nativeRef, short connInterval, short conSlaveLatency, short supervisionTo, short mtuSer);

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

        /**
         * Native counterpart of the outer create; it returns the Java proxy wrapping the newly
         * built native manager.
         */
        public static native GeneratedDDAManagerWrapper create(GeneratedDeviceParameters params, String dbPath, GeneratedManufacturerFilterPredicate filterPredicate, boolean isSynchronousAdvertisingEnabled);
    }
}
