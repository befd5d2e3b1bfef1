/*
 * Pairs stored Condition items with another condition list by brute force. permutations lists
 * every ordering of indices, and matchAll tries each ordering until each item matches its assigned
 * condition, so the work grows factorially.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher {
   public final List items = new ArrayList();

   // Adds to result every arrangement of distinct values below count for the slots from position on.
   public static void permute(List result, int count, int[] slots, int position) {
      // Stores a copy, because the recursion reuses and overwrites slots as it backtracks.
      if (position >= slots.length) {
         result.add(slots.clone());
      } else {
         for(int candidate = 0; candidate < count; ++candidate) {

            int index;
            // Checks earlier slots for the candidate; index reaches position only when the
            // candidate is unused.
            for(index = 0; index < position; index++) {
               if (candidate == slots[index]) {
                  break;
               }
            }

            if (index == position) {
               slots[position] = candidate;
               permute(result, count, slots, position + 1);
            }
         }

      }
   }

   public boolean add(Condition condition) {
      return this.items.add(condition);
   }

   /**
    * For n = 3 this returns 6 arrays, from {0,1,2} to {2,1,0}; n = 0 yields one empty array.
    */
   public final List permutations(int n) {
      List result = new ArrayList();
      int[] slots = new int[n];
      permute(result, n, slots, 0);
      return result;
   }

   // Returns this matcher's conditions arranged to pair with the given ones, or null if no arrangement matches.
   public List matchAll(List conditions) {
      // Returns an empty list even when items is non-empty.
      if (conditions.isEmpty()) {
         return new ArrayList();
      }
      if (conditions.size() != this.items.size()) {
         return null;
      }

      List permutations = this.permutations(this.items.size());
      // Reused across orderings. A failed attempt can leave stale entries, but a full match
      // overwrites every slot.
      Condition[] matched = new Condition[conditions.size()];
      Iterator iterator = permutations.iterator();

      while (iterator.hasNext()) {
         int[] permutation = (int[]) iterator.next();
         boolean allMatch = true;

         for (int index = 0; index < this.items.size(); index++) {
            int target = permutation[index];
            if (target >= conditions.size()) {
               continue;
            }

            allMatch &= ((Condition) this.items.get(index)).matches((Condition) conditions.get(target));
            if (!allMatch) {
               break;
            }
            // Makes result.get(i) the item that matched conditions.get(i).
            matched[target] = (Condition) this.items.get(index);
         }

         if (allMatch) {
            return Arrays.asList(matched);
         }
      }
      return null;
   }
}
