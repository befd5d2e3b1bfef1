/*
 * Sets a Bundle of extras on an Android Cursor after both arguments pass non-null checks. INSTANCE
 * is a stateless singleton.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorExtras {
   public static final CursorExtras INSTANCE = new CursorExtras();

   public static final void applyExtras(Cursor cursor, Bundle extras) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      Intrinsics.checkNotNullParameter(extras, "extras");
      cursor.setExtras(extras);
   }
}
