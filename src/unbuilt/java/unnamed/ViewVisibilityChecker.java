package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewVisibilityChecker {
   public static final ViewVisibilityChecker INSTANCE = new ViewVisibilityChecker();

   public final boolean isPointVisible(View v, Point p) {
      Ps0.h(v, "view");
      Ps0.h(p, "point");

      Rect rect = new Rect();
      v.getGlobalVisibleRect(rect);
      return rect.contains(p.x, p.y);
   }
}
