/*
 * Keeps one shared instance that, on first request, builds a BLE adapter and a key store and
 * registers both with the shared generated BLE manager. Later calls return that same instance, and
 * its getter and helper act on those two objects.
 */
package technology.cariad.cat.gen1.ble;

import android.content.Context;

import technology.cariad.cat.gen1.generated.GeneratedBLEManager;

public class ARCBLEManager {

    // region Fields

    private BLEAdapter adapter;

    private KeyStoreAdapter keyStore;

    // endregion

    // region Singleton

    private static ARCBLEManager instance;

    // endregion

    // region Ctor

    private ARCBLEManager(Context context) {
        // Passes the application context on, so the services and receivers the adapter binds and
        // registers belong to the application rather than to the first caller's context.
        initialize(context.getApplicationContext());
    }

    private void registerComponents(Context context) {
        adapter = new BLEAdapter(context);
        keyStore = new KeyStoreAdapter(context);

        GeneratedBLEManager gbm = GeneratedBLEManager.sharedBLEManager();
        gbm.registerBLEAdapter(adapter);
        gbm.registerKeyStore(keyStore);
    }

    private void initialize(Context context) {
        registerComponents(context);
    }

    // endregion

    // region Public

    // region Properties

    public BLEAdapter getAdapter() {
        return adapter;
    }

    // endregion

    public static ARCBLEManager getInstance(Context context) {
        // The context argument is only used on the first call; later calls ignore it.
        if (instance == null) {
            instance = new ARCBLEManager(context);
        }
        return instance;
    }

    // endregion

    // region Helper Methods

    public void deleteAllKeyStoreValues() {
        keyStore.deleteAllValues();
    }

    // endregion
}
