/*
 * One-argument function that keeps a tag string and resolves each ParameterEntry passed to invoke
 * through ReflectionHelper.resolveParameter with that tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class StringBoundFunction implements Function1 {
   public final String tag;

   public StringBoundFunction(String tag) {
      this.tag = tag;
   }

   @Override
   public Object invoke(Object entry) {
      return ReflectionHelper.resolveParameter(this.tag, (ParameterSource.Parameters.ParameterEntry)entry);
   }
}
