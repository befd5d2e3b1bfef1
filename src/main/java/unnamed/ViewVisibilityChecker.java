package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityChecker {
   public static final ViewVisibilityChecker INSTANCE = new ViewVisibilityChecker();

   public final boolean isPointVisible(View v, Point p) {
      Intrinsics.checkNotNullParameter(v, "view");
      Intrinsics.checkNotNullParameter(p, "point");

      Rect rect = new Rect();
      // A view clipped out entirely keeps its unclipped bounds in rect, so the result is read too.
      return v.getGlobalVisibleRect(rect) && rect.contains(p.x, p.y);
   }
}
