/*
 * Holds string keys mapped to lists of string values, copied at construction into either a
 * case-insensitive map or an insertion-ordered LinkedHashMap. Lookups, forEach iteration and the
 * read-only entry and name views all read that one map, and get returns only the first value of a
 * key. Equality and hashing combine the case flag with the entry set, so two instances match only
 * when both have the same case flag and equal entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CaseAwareValues implements StringValues {
   public final Map entries;
   public final boolean caseInsensitive;

   public CaseAwareValues(boolean caseInsensitive, Map values) {
      Intrinsics.checkNotNullParameter(values, "values");
      this.caseInsensitive = caseInsensitive;
      Map map;
      if (caseInsensitive) {
         map = MapFactories.createCaseInsensitiveMap();
      } else {
         map = new LinkedHashMap<>();
      }
      // Each value list is copied so later changes to the source map do not show through.
      for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
         String key = (String) entry.getKey();
         List value = (List) entry.getValue();
         int size = value.size();
         ArrayList list = new ArrayList<>(size);
         for (int i = 0; i < size; i++) {
            // Each element is cast to String at runtime, so a non-String element in a source list
            // throws ClassCastException here.
            list.add((String) value.get(i));
         }
         map.put(key, list);
      }
      this.entries = map;
   }

   public final List getValues(String key) {
      // Returns null for an absent key, and both get and getAll pass that null through.
      return (List)this.entries.get(key);
   }

   @Override
   public List getAll(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.getValues(name);
    }

    @Override
   public Set getEntries() {
      return ReadOnlyViews.readOnlySet(this.entries.entrySet());
   }

   @Override
   public final boolean isCaseInsensitive() {
      return this.caseInsensitive;
   }

   @Override
   public String get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List s = this.getValues(name);
        // Takes the first element of the list. For example, values ["a","b"] give "a", and an
        // absent key gives null.
        return s != null ? (String) CollectionJoiner.getFirst((List)s) : null;
    }

    @Override
   public void forEach(Function2 body) {
        Intrinsics.checkNotNullParameter(body, "body");
        Iterator iterator = this.entries.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
           String name = (String)entry.getKey();
           List values = (List)entry.getValue();
           body.invoke(name, values);
        }

    }

    @Override
   public int hashCode() {
        // The hash is built from the same two parts equals compares: the read-only entry view and
        // the case flag, scaled by 31.
        return Hashing.combineHash(this.getEntries(), Boolean.hashCode(this.caseInsensitive) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other == null) {
                return false;
            } else if (!(other instanceof StringValues)) {
                return false;
            } else if (this.caseInsensitive != ((StringValues)other).isCaseInsensitive()) {
                return false;
            } else {
                return Hashing.areEntriesEqual(this.getEntries(), ((StringValues)other).getEntries());
            }
        } else {
            return true;
        }
    }

    @Override
   public boolean isEmpty() {
      return this.entries.isEmpty();
   }

   @Override
   public Set names() {
      return ReadOnlyViews.readOnlySet(this.entries.keySet());
   }
}
