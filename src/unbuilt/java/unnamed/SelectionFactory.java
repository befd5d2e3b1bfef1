/*
 * Builds TypeUsageAttributes from a TypeUsageKind plus nullability and flexibility flags,
 * recording an optional type parameter as a one-element set of visited parameters.
 */
package unnamed;

import java.util.Set;

public abstract class SelectionFactory {
   public static final TypeUsageAttributes toTypeUsage(TypeUsageKind $this$toTypeUsage, boolean isMarkedNullable, boolean isFlexible, TypeParameter typeParameter) {
      Intrinsics.h($this$toTypeUsage, "<this>");
      // With no typeParameter the set is null rather than empty.
      Set visitedParameters = typeParameter != null ? ClassRef.setOf(typeParameter) : null;
      return new TypeUsageAttributes($this$toTypeUsage, null, isFlexible, isMarkedNullable, visitedParameters, null, 34, null);
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public static TypeUsageAttributes toTypeUsage$default(TypeUsageKind $this$toTypeUsage, boolean isMarkedNullable, boolean isFlexible, TypeParameter typeParameter, int mask, Object marker) {
      // Example: mask 3 sets both flags to false and keeps typeParameter; mask 4 alone drops
      // typeParameter.
      if ((mask & 1) != 0) {
         isMarkedNullable = false;
      }

      if ((mask & 2) != 0) {
         isFlexible = false;
      }

      if ((mask & 4) != 0) {
         typeParameter = null;
      }

      return toTypeUsage($this$toTypeUsage, isMarkedNullable, isFlexible, typeParameter);
   }
}
