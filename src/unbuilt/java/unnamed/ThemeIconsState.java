package unnamed;

import java.util.List;

public final class ThemeIconsState extends StateHolder {
    /**
     * Both lists are fixed at construction with seven entries each. The theme setters write to
     * RemoteConfig and never change these lists.
     */
    public final List darkIcons = CollectionsKt.n(new Integer[]{Integer.valueOf(ResourceIds3.darkIcon1), Integer.valueOf(ResourceIds3.darkIcon2), Integer.valueOf(ResourceIds3.darkIcon3), Integer.valueOf(ResourceIds3.darkIcon4), Integer.valueOf(ResourceIds3.darkIcon5), Integer.valueOf(ResourceIds3.darkIcon6), Integer.valueOf(ResourceIds3.darkIcon7)});
    public final List lightIcons = CollectionsKt.n(new Integer[]{Integer.valueOf(ResourceIds3.lightIcon1), Integer.valueOf(ResourceIds3.lightIcon2), Integer.valueOf(ResourceIds3.lightIcon3), Integer.valueOf(ResourceIds3.lightIcon4), Integer.valueOf(ResourceIds3.lightIcon5), Integer.valueOf(ResourceIds3.lightIcon6), Integer.valueOf(ResourceIds3.lightIcon7)});

    public final List getDarkIcons() {
        return this.darkIcons;
    }

    public final List getLightIcons() {
        return this.lightIcons;
    }

    public final void setDarkTheme(boolean enabled) {
        RemoteConfig.INSTANCE.setDarkTheme(enabled);
    }

    public final void setLightTheme(boolean enabled) {
        RemoteConfig.INSTANCE.setLightTheme(enabled);
    }
}
