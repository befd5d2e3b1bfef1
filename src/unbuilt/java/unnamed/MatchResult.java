/*
 * Contract for a match result exposing its groups, range, matched text and the following match,
 * plus a holder that wraps one result.
 */
package unnamed;

import java.util.List;

public interface MatchResult {
   MatchHolder getHolder();

   List getGroups();

   RangeType getRange();

   String getValue();

   MatchResult next();

   /**
    * Wraps the given match in a new MatchHolder on each call.
    */
   abstract class MatchHolderFactory {
      public static MatchHolder wrap(MatchResult match) {
         return new MatchHolder(match);
      }
   }

   final class MatchHolder {
      public final MatchResult match;

      public MatchHolder(MatchResult match) {
         // A null match is rejected with an exception before it is stored.
         Intrinsics.checkNotNullParameter(match, "match");
         this.match = match;
      }

      public final MatchResult getMatch() {
         return this.match;
      }
   }
}
