/*
 * Exposes two fixed seven-entry lists of dark and light icon resource ids and forwards theme
 * toggles to the shared RemoteConfig singleton.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ThemeIconsState extends PairingUiState {
    /**
     * Each instance builds its own lists once, at construction, from the resource id constants.
     */
    public final List<Integer> darkIcons = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ResourceIds3.darkIcon1), Integer.valueOf(ResourceIds3.darkIcon2), Integer.valueOf(ResourceIds3.darkIcon3), Integer.valueOf(ResourceIds3.darkIcon4), Integer.valueOf(ResourceIds3.darkIcon5), Integer.valueOf(ResourceIds3.darkIcon6), Integer.valueOf(ResourceIds3.darkIcon7)});
    public final List<Integer> lightIcons = CollectionsKt.listOf(new Integer[]{Integer.valueOf(ResourceIds3.lightIcon1), Integer.valueOf(ResourceIds3.lightIcon2), Integer.valueOf(ResourceIds3.lightIcon3), Integer.valueOf(ResourceIds3.lightIcon4), Integer.valueOf(ResourceIds3.lightIcon5), Integer.valueOf(ResourceIds3.lightIcon6), Integer.valueOf(ResourceIds3.lightIcon7)});

    public final List<Integer> getDarkIcons() {
        return this.darkIcons;
    }

    public final List<Integer> getLightIcons() {
        return this.lightIcons;
    }

    public final void setDarkTheme(boolean enabled) {
        // Writes to a process-wide singleton, so the setting outlives this state object and is
        // seen by every other reader of RemoteConfig.
        RemoteConfig.INSTANCE.setDarkTheme(enabled);
    }

    public final void setLightTheme(boolean enabled) {
        RemoteConfig.INSTANCE.setLightTheme(enabled);
    }
}
