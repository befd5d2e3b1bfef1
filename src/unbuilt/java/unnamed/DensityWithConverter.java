/*
 * Screen density holder that leaves dp and sp conversion to a ScaleConverter. toSp converts a dp
 * amount with the converter and packs it as a text unit. toDp accepts only sp-typed packed values.
 * equals and hashCode cover density, fontScale and converter.
 */
package unnamed;

public final class DensityWithConverter implements ScreenDensity {
   public final float density;
   public final float fontScale;
   public final ScaleConverter converter;

   public DensityWithConverter(float density, float fontScale, ScaleConverter converter) {
      this.density = density;
      this.fontScale = fontScale;
      this.converter = converter;
   }

   @Override
   public float getFontScale() {
      return this.fontScale;
   }

   @Override
   public long toSp(float value) {
      return SpUtils.toTextUnit(this.converter.convertDpToSp(value));
   }

   @Override
   public float toDp(long value) {
      // Any packed value whose unit type is not sp throws IllegalStateException. For an sp value,
      // its raw number is converted and returned as dp.
      if (!UnitTypes.isSame(PackedUnits.typeOf(value), UnitTypes.Companion.getSp())) {
         throw new IllegalStateException("Only Sp can convert to Px");
      } else {
         return DpUnits.of(this.converter.convertSpToDp(PackedUnits.rawValue(value)));
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DensityWithConverter)) {
         return false;
      } else {
         DensityWithConverter that = (DensityWithConverter)other;
         // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
         // matches Float.hashCode below.
         if (Float.compare(this.density, that.density) != 0) {
            return false;
         } else if (Float.compare(this.fontScale, that.fontScale) != 0) {
            return false;
         } else {
            return KotlinChecks.areEqual(this.converter, that.converter);
         }
      }
   }

   @Override
   public float getDensity() {
      return this.density;
   }

   @Override
   public int hashCode() {
      // Folds the density, fontScale and converter hashes with the multiplier 31, consistent with
      // the fields equals compares.
      return (Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale)) * 31 + this.converter.hashCode();
   }

   @Override
   public String toString() {
      return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
   }
}
