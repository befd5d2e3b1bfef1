/*
 * create keeps only the manufacturer filter, handing it to Gen1Core for a new handle, and ignores
 * the device parameters, context and logging flag. Connection parameters are stored per manager as
 * four shorts and read back widened to ints. Each view-model call builds a fresh proxy object, and
 * Bluetooth state comes from the core whatever the handle.
 */
package gen1;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import technology.cariad.cat.gen1.generated.GeneratedBluetoothState;
import technology.cariad.cat.gen1.generated.GeneratedDDA;
import technology.cariad.cat.gen1.generated.GeneratedDDAGEMViewModel;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapper;
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver;
import technology.cariad.cat.gen1.generated.GeneratedDeviceParameters;
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate;

/**
 * Stand-in for the native DDA manager behind GeneratedDDAManagerWrapper.CppProxy (libGen1): each
 * call goes to the core (Gen1Core) with the manager's handle.
 */
@Implements(GeneratedDDAManagerWrapper.CppProxy.class)
public class ShadowGeneratedDDAManagerWrapper {

    @Implementation
    protected static GeneratedDDAManagerWrapper create(GeneratedDeviceParameters deviceParameters, String androidContext,
                                                       GeneratedManufacturerFilterPredicate manufacturerFilter, boolean isVerboseLogging) {
        return ReflectionHelpers.callConstructor(GeneratedDDAManagerWrapper.CppProxy.class,
                ClassParameter.from(long.class, Gen1Core.get().createManager(manufacturerFilter)));
    }

    @Implementation
    protected void native_addObserver(long nativeRef, GeneratedDDAManagerWrapperObserver observer) {
        Gen1Core.get().addObserver(nativeRef, observer);
    }

    @Implementation
    protected void native_removeObserver(long nativeRef, GeneratedDDAManagerWrapperObserver observer) {
        Gen1Core.get().removeObserver(nativeRef, observer);
    }

    @Implementation
    protected GeneratedBluetoothState native_bluetoothState(long nativeRef) {
        return Gen1Core.get().bluetoothState();
    }

    @Implementation
    protected ArrayList<Integer> native_connectionParameters(long nativeRef) {
        ArrayList<Integer> parameters = new ArrayList<>();
        for (short parameter : Gen1Core.get().manager(nativeRef).connectionParameters) {
            parameters.add((int) parameter);
        }
        return parameters;
    }

    @Implementation
    protected void native_setConnectionParameters(long nativeRef, short minimumInterval, short maximumInterval, short slaveLatency, short supervisionTimeout) {
        Gen1Core.get().manager(nativeRef).connectionParameters = new short[] {minimumInterval, maximumInterval, slaveLatency, supervisionTimeout};
    }

    @Implementation
    protected GeneratedDDAGEMViewModel native_ddagemViewModel(long nativeRef) {
        // The view model is the manager's own, under the manager's handle.
        return ReflectionHelpers.callConstructor(GeneratedDDAGEMViewModel.CppProxy.class, ClassParameter.from(long.class, nativeRef));
    }

    @Implementation
    protected ArrayList<GeneratedDDA> native_ddasInRange(long nativeRef) {
        return Gen1Core.get().ddasInRange(nativeRef);
    }

    @Implementation
    protected ArrayList<GeneratedDDA> native_pairedDdas(long nativeRef) {
        return Gen1Core.get().pairedDdas(nativeRef);
    }

    @Implementation
    protected GeneratedDDA native_findPairedDdaWithVin(long nativeRef, String vin) {
        return Gen1Core.get().findPairedDda(nativeRef, vin);
    }

    @Implementation
    protected void native_deleteDdaFromKeychain(long nativeRef, String deviceIdentifier) {
        Gen1Core.get().deleteDda(nativeRef, deviceIdentifier);
    }

    @Implementation
    protected void native_pairToDDA(long nativeRef, GeneratedDDA dda) {
        Gen1Core.get().pair(nativeRef, dda);
    }

    @Implementation
    protected void native_pairingKeyAknowledged(long nativeRef, boolean accepted) {
        Gen1Core.get().pairingKeyAcknowledged(nativeRef, accepted);
    }

    @Implementation
    protected void native_startScanningForDDAs(long nativeRef) {
        Gen1Core.get().startScanning(nativeRef);
    }

    @Implementation
    protected void native_stopScanningForDDAs(long nativeRef) {
        Gen1Core.get().stopScanning(nativeRef);
    }
}
