/*
 * Two optional view lookups, each returning null unless an implementer overrides it.
 */
package unnamed;

import android.view.View;

public interface CompositionViewHost {
   default androidx.compose.ui.platform.a getSubCompositionView() {
      return null;
   }

   default View getViewRoot() {
      return null;
   }
}
