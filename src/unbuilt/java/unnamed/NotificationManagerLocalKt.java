package unnamed;

public abstract class NotificationManagerLocalKt {
    public static final ProvidableLocal defaultLocal = CompositionLocalFactory.localOf$default(
            null,
            NotificationManagerLocalKt::missingNotificationManager,
            1,
            null
    );

    public static final MessageHost missingNotificationManager() {
        throw new IllegalStateException("No notification manager set");
    }

    public static final ProvidableLocal getDefaultLocal() {
        return defaultLocal;
    }
}
