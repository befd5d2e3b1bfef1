/*
 * Gathers the four targets of a Row, first to fourth in that order, into a Collection through
 * CollectionUtils.asCollection.
 */
package unnamed;

import java.util.Collection;

public abstract class TargetCollections {
   public static final Collection collectTargets(Row row) {
      Collection targets = CollectionUtils.asCollection(new AnnotatedType[]{row.getTargets().getFirst(), row.getTargets().getSecond(), row.getTargets().getThird(), row.getTargets().getFourth()});
      return targets;
   }
}
