/*
 * Declares a Compose composition local for a MessageHost whose default factory throws, so reading
 * it with no enclosing provider fails with "No notification manager set"; structural equality
 * decides whether a newly provided value counts as a change.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class NotificationManagerLocalKt {
    public static final ProvidableCompositionLocal<MessageHost> defaultLocal = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(),
            NotificationManagerLocalKt::missingNotificationManager
    );

    public static final MessageHost missingNotificationManager() {
        throw new IllegalStateException("No notification manager set");
    }

    public static final ProvidableCompositionLocal<MessageHost> getDefaultLocal() {
        return defaultLocal;
    }
}
