/*
 * Immutable value that pairs a non-null QualityLevel with an int aspect ratio as a
 * QualityRatios.Entry. equals compares through the Entry getters, so it also matches other Entry
 * implementations holding the same values. hashCode mixes both fields with a fixed multiplier and
 * XOR, so equal values give equal hashes.
 */
package unnamed;

public final class QualityRatio extends QualityRatios.Entry {
   public final QualityLevel quality;
   public final int aspectRatio;

   public QualityRatio(QualityLevel quality, int aspectRatio) {
      // Rejecting null here lets equals, hashCode and toString use quality without null checks.
      if (quality == null) {
         throw new NullPointerException("Null quality");
      } else {
         this.quality = quality;
         this.aspectRatio = aspectRatio;
      }
   }

   @Override
   public int getAspectRatio() {
      return this.aspectRatio;
   }

   @Override
   public QualityLevel getQuality() {
      return this.quality;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof QualityRatios.Entry) {
         QualityRatios.Entry that = (QualityRatios.Entry)other;
         return this.quality.equals(that.getQuality()) && this.aspectRatio == that.getAspectRatio();
      } else {
         return false;
      }
   }

   public int hashCode() {
      return (this.quality.hashCode() ^ 1000003) * 1000003 ^ this.aspectRatio;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("QualityRatio{quality=");
      sb.append(this.quality);
      sb.append(", aspectRatio=");
      sb.append(this.aspectRatio);
      sb.append("}");
      return sb.toString();
   }
}
