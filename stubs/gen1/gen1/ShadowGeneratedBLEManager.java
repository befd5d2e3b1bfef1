package gen1;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import technology.cariad.cat.gen1.generated.GeneratedARCBLEAdapter;
import technology.cariad.cat.gen1.generated.GeneratedARCKeyStoreAdapter;
import technology.cariad.cat.gen1.generated.GeneratedBLEManager;

/**
 * Stand-in for the native side of GeneratedBLEManager (libGen1): the shared manager hands the
 * adapter and key store that the app registers to the core (Gen1Core).
 */
@Implements(GeneratedBLEManager.CppProxy.class)
public class ShadowGeneratedBLEManager {
    private static GeneratedBLEManager shared;

    @Implementation
    protected static GeneratedBLEManager sharedBLEManager() {
        if (shared == null) {
            shared = ReflectionHelpers.callConstructor(GeneratedBLEManager.CppProxy.class,
                    ClassParameter.from(long.class, Gen1Core.get().newHandle()));
        }
        return shared;
    }

    @Implementation
    protected void native_registerBLEAdapter(long nativeRef, GeneratedARCBLEAdapter adapter) {
        Gen1Core.get().registerBLEAdapter(adapter);
    }

    @Implementation
    protected void native_registerKeyStore(long nativeRef, GeneratedARCKeyStoreAdapter keyStore) {
        Gen1Core.get().registerKeyStore(keyStore);
    }

    /** The native state lives as long as the process; each test starts a new one. */
    @Resetter
    public static void reset() {
        shared = null;
        Gen1Core.reset();
        Car.forgetAll();
    }
}
