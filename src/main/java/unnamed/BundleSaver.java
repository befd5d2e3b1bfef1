/*
 * Contract for types that accept a selected index and restore state from a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSaver {
  void setSelection(int index);

  void restoreState(Bundle instanceState);
}
