/*
 * Static tables of nullability qualifiers: two target lists, two maps built from key and value
 * pairs, and a merged map of both.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class NullabilityAnnotationDefaults {
   public static final Map NULLABILITY_QUALIFIERS;
   public static final Map NULLABLE_PARAMETER_QUALIFIERS;
   public static final List DEFAULT_TARGETS;
   public static final List PARAMETER_TARGETS;
   public static final Map MERGED_QUALIFIERS;

   public static final Map getMergedQualifiers() {
      return MERGED_QUALIFIERS;
   }

   public static final Map getNullabilityQualifiers() {
      return NULLABILITY_QUALIFIERS;
   }

   static {
      // The target lists are assigned first because the map entries read them; reading them any
      // earlier in this static block would give null.
      e8[] targets = new e8[]{e8.FIELD, e8.METHOD_RETURN_TYPE, e8.VALUE_PARAMETER, e8.TYPE_PARAMETER_BOUNDS, e8.TYPE_USE};
      DEFAULT_TARGETS = CB.n(targets);
     PARAMETER_TARGETS = BB.e(e8.VALUE_PARAMETER);
      // Three pairs over DEFAULT_TARGETS: two map to NOT_NULL and one to FORCE_FLEXIBILITY.
      NULLABILITY_QUALIFIERS = jU0.l(C62.a(lx0.k(), new hu0(new O31(N31.NOT_NULL, false, 2, null), DEFAULT_TARGETS, false)), C62.a(lx0.i(), new hu0(new O31(N31.NOT_NULL, false, 2, null), DEFAULT_TARGETS, false)), C62.a(lx0.j(), new hu0(new O31(N31.FORCE_FLEXIBILITY, false, 2, null), DEFAULT_TARGETS, false, 4, null)));
      // Two pairs over PARAMETER_TARGETS only, one NOT_NULL and one NULLABLE.
      NULLABLE_PARAMETER_QUALIFIERS = jU0.l(C62.a(lx0.d(), new hu0(new O31(N31.NOT_NULL, false, 2, null), PARAMETER_TARGETS, false, 4, null)), C62.a(lx0.e(), new hu0(new O31(N31.NULLABLE, false, 2, null), PARAMETER_TARGETS, false, 4, null)));
      // Built last, after both source maps are assigned.
      MERGED_QUALIFIERS = jU0.s(NULLABILITY_QUALIFIERS, NULLABLE_PARAMETER_QUALIFIERS);
   }
}
