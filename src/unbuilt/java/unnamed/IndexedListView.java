/*
 * List view over an ImmutableList3. The size comes from the list, the start index is passed up,
 * and getItem reads the list directly.
 */
package unnamed;

public final class IndexedListView extends BaseListView {
   public final ImmutableList3 list;

   public IndexedListView(ImmutableList3 list, int index) {
      super(list.size(), index);
      this.list = list;
   }

   @Override
   public Object getItem(int index) {
      return this.list.get(index);
   }
}
