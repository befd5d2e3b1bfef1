/*
 * Default implementation that gives any LightEntityHost the LightManager of the engine it holds.
 */
package unnamed;

import com.google.android.filament.LightManager;

public interface LightEntityHost extends EngineHolder {
    abstract class DefaultImpls {
        /**
         * Returns the Filament light manager of the host's engine.
         */
        public static LightManager getLightManager(LightEntityHost host) {
            LightManager lightManager = host.getEngine().getLightManager();
            // Throws NullPointerException with this label if the engine returns no light manager.
            Intrinsics.checkNotNullExpressionValue(lightManager, "getLightManager(...)");
            return lightManager;
        }
    }
}
