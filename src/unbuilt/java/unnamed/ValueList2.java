/*
 * Keyframe source backed by the list given at construction; getKeyframes returns that same list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ValueList2 implements KeyframeSource {
   public final List values;

   public ValueList2(List keyframes) {
      this.values = keyframes;
   }

   @Override
   public boolean isStatic() {
      return this.values.isEmpty() || this.values.size() == 1 && ((Keyframe)this.values.get(0)).isStatic();
   }

   @Override
   public List getKeyframes() {
      return this.values;
   }

   @Override
   public String toString() {
      // An empty list prints as an empty string; otherwise the output is "values=" followed by the
      // array form.
      StringBuilder sb = new StringBuilder();
      if (!this.values.isEmpty()) {
         sb.append("values=");
         sb.append(Arrays.toString(this.values.toArray()));
      }

      return sb.toString();
   }
}
