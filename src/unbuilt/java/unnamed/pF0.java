/*
 * Compose modifier node whose measurement is a replaceable block: b passes the scope, the
 * measurable and AH.a of the constraints to F, and c2 replaces F.
 */
package unnamed;

public final class pF0 extends androidx.compose.ui.Modifier.Node implements qF0 {
   public Ud0 F;

   public pF0(Ud0 measureBlock) {
      this.F = measureBlock;
   }

   @Override
   public uV0 b(vV0 measureScope, rV0 measurable, long constraints) {
      return (uV0) this.F.invoke(measureScope, measurable, AH.a(constraints));
   }

   public final void c2(Ud0 measureBlock) {
      this.F = measureBlock;
   }

   @Override
   public String toString() {
      return "LayoutModifierImpl(measureBlock=" + this.F + ")";
   }
}
