/*
 * Owns a list of scene environments and an IblCache bound to one Filament Engine, and frees their
 * engine resources. removeEnvironment destroys an environment's indirect light and skybox on the
 * engine and drops it from the list. releaseEnvironments first cancels the coroutine scope, then
 * removes each environment; destroy also destroys the cache.
 */
package unnamed;

import android.content.Context;

import com.google.android.filament.Engine;
import com.google.android.filament.IndirectLight;
import com.google.android.filament.Skybox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SceneEnvironmentManager {
    public final Engine engine;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final IblCache environmentCache;
    public final List environments;

    public SceneEnvironmentManager(Engine engine, Context context, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.engine = engine;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.environmentCache = new IblCache(engine);
        this.environments = new ArrayList();
    }

    public SceneEnvironmentManager(Engine engine, Context context, CoroutineScope coroutineScope, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask means no scope was passed, so a new one is created on the default
        // dispatcher.
        this(engine, context, (i & 4) != 0 ? CoroutineScopes.createScope(Dispatchers.getDefault()) : coroutineScope);
    }

    public final void releaseEnvironments() {
        try {
            Result.Companion companion = Result.companion;
            // Cancellation errors are captured in a Result that is discarded, so release still
            // goes on to the environments.
            CoroutineScopes.cancel(this.coroutineScope, null, 1, null);
            Result.constructorImpl(KotlinUnit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.companion;
            Result.constructorImpl(ResultUtils.createFailure(th));
        }
        // Iterates over a copy because removeEnvironment removes from environments during the
        // loop; the clear afterwards empties the list whatever remains.
        Iterator it = CollectionJoiner.toList(this.environments).iterator();
        while (it.hasNext()) {
            removeEnvironment((SceneEnvironment) it.next());
        }
        this.environments.clear();
    }

    public final void destroy() {
        releaseEnvironments();
        // The cache is destroyed last, after every environment has been released.
        this.environmentCache.destroy();
    }

    public final void removeEnvironment(SceneEnvironment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        IndirectLight light = environment.getLight();
        if (light != null) {
            // Each handle is destroyed only when present, and the boxed result is ignored.
            Result.box(FilamentResources.destroyIndirectLight(this.engine, light));
        }
        Skybox skybox = environment.getSkybox();
        if (skybox != null) {
            Result.box(FilamentResources.destroySkybox(this.engine, skybox));
        }
        this.environments.remove(environment);
    }

    public final Context getContext() {
        return this.context;
    }

    public final Engine getEngine() {
        return this.engine;
    }
}
