/*
 * Offers two static helpers that set and read a Cursor's list of notification URIs through its own
 * setNotificationUris and getNotificationUris methods. Each helper first passes its arguments to
 * Intrinsics.h, labelled with the parameter names.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotificationUtils {
    public static final CursorNotificationUtils INSTANCE = new CursorNotificationUtils();

    public static final void setNotificationUris(Cursor cursor, ContentResolver contentResolver, List uris) {
        Intrinsics.h(cursor, "cursor");
        Intrinsics.h(contentResolver, "cr");
        Intrinsics.h(uris, "uris");
        cursor.setNotificationUris(contentResolver, uris);
    }

    public static final List getNotificationUris(Cursor cursor) {
        Intrinsics.h(cursor, "cursor");
        List<Uri> notificationUris = cursor.getNotificationUris();
        Intrinsics.e(notificationUris);
        return notificationUris;
    }
}
