/*
 * create stores description and state in a static map under a new Gen1Core handle, which the
 * getters read until nativeDestroy drops it.
 */
package gen1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import technology.cariad.cat.gen1.generated.GeneratedBleSystemPairingState;
import technology.cariad.cat.gen1.generated.GeneratedPairingError;

/**
 * Stand-in for the native pairing error behind GeneratedPairingError.CppProxy (libGen1).
 */
@Implements(GeneratedPairingError.CppProxy.class)
public class ShadowGeneratedPairingError {
    private static final Map<Long, Object[]> errors = new ConcurrentHashMap<>();

    static GeneratedPairingError create(String description, GeneratedBleSystemPairingState state) {
        long handle = Gen1Core.get().newHandle();
        errors.put(handle, new Object[] {description, state});
        return ReflectionHelpers.callConstructor(GeneratedPairingError.CppProxy.class, ClassParameter.from(long.class, handle));
    }

    @Implementation
    protected GeneratedBleSystemPairingState native_blePairingState(long nativeRef) {
        return (GeneratedBleSystemPairingState) errors.get(nativeRef)[1];
    }

    @Implementation
    protected String native_errorDescription(long nativeRef) {
        return (String) errors.get(nativeRef)[0];
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        errors.remove(nativeRef);
    }
}
