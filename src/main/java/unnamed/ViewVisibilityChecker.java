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
      v.getGlobalVisibleRect(rect);
      return rect.contains(p.x, p.y);
   }
}
