/*
 * Holds a list of KeyedItem objects whose equals and hashCode depend only on that list. The
 * constructor walks a key-to-items map in insertion order and requires each key to map to exactly
 * one item. Items are gathered in that order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UniqueKeyList {

  public final List<KeyedItem> items;
  public final boolean flagged;

  public UniqueKeyList(KeyedItem... items) {
    Map<String, List<KeyedItem>> uniquesMap = new LinkedHashMap<String, List<KeyedItem>>();
    // Any given item ends construction with a NullPointerException.
    if (items.length > 0) {
      KeyedItem item = items[0];
      throw null;
    }

    List<KeyedItem> uniqueItems = new ArrayList<KeyedItem>();
    for (Map.Entry<String, List<KeyedItem>> entry : uniquesMap.entrySet()) {
      String key = entry.getKey();
      List<KeyedItem> duplicates = entry.getValue();
      // Size other than one rejects both repeated keys and keys with an empty list.
      if (duplicates.size() != 1) {
        // For key a holding items x and y, the message is 'a' must be unique. Actual [ [x, y],
        // with items shown via toString.
        throw new IllegalArgumentException("'" + key + "' must be unique. Actual [ ["
                + TextUtils.join(", ", duplicates)
                + "]");
      }
      uniqueItems.addAll(duplicates);
    }
    // Copies into a fresh ArrayList, so the working list is not shared.
    this.items = new ArrayList<KeyedItem>(uniqueItems);

    if (this.items.size() > 0) {
      Checks.check(this.items.get(0));
      throw null;
    }
    this.flagged = false;
  }

  public List<KeyedItem> getItems() {
    return items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UniqueKeyList)) return false;

    UniqueKeyList uniqueItem = (UniqueKeyList) o;

    // Element-wise, in order, by List.equals; flagged is not compared.
    return items.equals(uniqueItem.items);
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }
}
