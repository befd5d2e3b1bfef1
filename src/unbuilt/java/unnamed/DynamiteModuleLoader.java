/*
 * Gathers at construction what a module loader needs: the app package name and signature, an id
 * store, a component provider and two scheduled tasks. One task looks up the version for
 * moduleName and the other fetches the store's id. moduleName is set before scheduling because the
 * first task reads the field when it runs. moduleVersion comes from DynamiteModule.b with the
 * mapped package for names listed in MODULE_PACKAGES; any other name gets -1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

public final class DynamiteModuleLoader {

    public static final ImmutableMapCompat MODULE_PACKAGES = ImmutableMapCompat.of("optional-module-barcode", "com.google.android.gms.vision.barcode");

    public final InstanceIdStore listener;
    public final String packageName;
    public final String signature;
    public final ComponentProvider provider;
    public final int moduleVersion;
    public final String moduleName;
    public final PendingTask remoteModule;
    public final PendingTask localModule;

    public DynamiteModuleLoader(Context context, InstanceIdStore listener2, ComponentProvider uiProvider, String moduleName) {
        new HashMap();
        new HashMap();
        this.packageName = context.getPackageName();
        this.signature = AppSignature.of(context);
        this.listener = listener2;
        this.provider = uiProvider;
        ModuleSetup.init();
        this.moduleName = moduleName;
        this.remoteModule = TaskScheduler.getInstance().schedule(() -> VersionLookup.getInstance().getVersion(this.moduleName));
        this.localModule = TaskScheduler.getInstance().schedule(listener2::getId);
        ImmutableMapCompat map = DynamiteModuleLoader.MODULE_PACKAGES;
        this.moduleVersion = map.containsKey(moduleName) ? DynamiteModule.b(context, (String) map.get(moduleName)) : -1;
    }

}
