/*
 * drawInRect resolves a size from cornerSize for the given bounds and passes it, with the path and
 * both values, to the subclass's drawCircle.
 */
package unnamed;

import android.graphics.RectF;

public abstract class ShapeDrawer {

   public abstract void drawCircle(mN1 path, float first, float second, float size);

   public void drawInRect(mN1 path, float first, float second, RectF bounds, DJ cornerSize) {
      this.drawCircle(path, first, second, cornerSize.a(bounds));
   }
}
