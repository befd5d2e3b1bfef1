/*
 * Looks up the Gen1Core record of each handle: the user-friendly name repeats the identifier,
 * pull-out availability repeats the parking flag, and exterior light, play protection and both
 * update checks are always false.
 */
package gen1;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import technology.cariad.cat.gen1.generated.GeneratedDDA;

/**
 * Stand-in for the native DDA object behind GeneratedDDA.CppProxy (libGen1): answers from what the
 * core (Gen1Core) learnt of the vehicle from its advertisement and from the key store.
 */
@Implements(GeneratedDDA.CppProxy.class)
public class ShadowGeneratedDDA {

    private static Gen1Core.Dda dda(long nativeRef) {
        return Gen1Core.get().ddaByHandle(nativeRef);
    }

    @Implementation
    protected String native_deviceIdentifier(long nativeRef) {
        return dda(nativeRef).identifier;
    }

    @Implementation
    protected boolean native_isExteriorLightActive(long nativeRef) {
        return false;
    }

    @Implementation
    protected boolean native_isInPairingMode(long nativeRef) {
        return dda(nativeRef).pairingMode;
    }

    @Implementation
    protected boolean native_isInParkingState(long nativeRef) {
        return dda(nativeRef).parking;
    }

    @Implementation
    protected boolean native_isInRange(long nativeRef) {
        return dda(nativeRef).inRange;
    }

    @Implementation
    protected boolean native_isMatchForVin(long nativeRef, String vin) {
        return dda(nativeRef).vin.equals(vin);
    }

    @Implementation
    protected boolean native_isPaired(long nativeRef) {
        return Gen1Core.get().isPaired(dda(nativeRef));
    }

    @Implementation
    protected boolean native_isPlayProtectionActive(long nativeRef) {
        return false;
    }

    @Implementation
    protected boolean native_isPulloutAvailable(long nativeRef) {
        return dda(nativeRef).parking;
    }

    @Implementation
    protected String native_manufacturerName(long nativeRef) {
        return dda(nativeRef).manufacturer();
    }

    @Implementation
    protected boolean native_needsAppUpdate(long nativeRef) {
        return false;
    }

    @Implementation
    protected boolean native_needsDDAUpdate(long nativeRef) {
        return false;
    }

    @Implementation
    protected String native_userFriendlyName(long nativeRef) {
        return dda(nativeRef).identifier;
    }

    @Implementation
    protected String native_vin(long nativeRef) {
        return dda(nativeRef).vin;
    }
}
