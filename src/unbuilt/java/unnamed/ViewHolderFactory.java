/*
 * Creates an item view holder for a given parent view group.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewHolderFactory {

  ItemViewHolder createView(ViewGroup parent);
}
