/*
 * Base for two singleton variants whose toString is the runtime class's simple name, and whose
 * hashCode is the hash of that name. equals is inherited, so comparisons stay by identity, and
 * checkNotNull throws if no simple name is available.
 */
package unnamed;

public abstract class NamedVariant {
   public NamedVariant() {
   }

   public NamedVariant(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   @Override
   public int hashCode() {
      return this.toString().hashCode();
   }

   @Override
   public String toString() {
      String simpleName = ClassNameUtils.getClassInfo(this.getClass()).getSimpleName();
      Intrinsics.checkNotNull(simpleName);
      return simpleName;
   }

   public static final class VariantA extends NamedVariant {
      public static final NamedVariant.VariantA INSTANCE = new NamedVariant.VariantA();

      public VariantA() {
         super(null);
      }
   }

   public static final class VariantB extends NamedVariant {
      public static final NamedVariant.VariantB INSTANCE = new NamedVariant.VariantB();

      public VariantB() {
         super(null);
      }
   }
}
