/*
 * Immutable pair of a ServiceKey and a FeatureDescriptor with value equality over both parts; the
 * static getters read the parts of a given pair.
 */
package unnamed;

public final class KeyFeaturePair {
   public final ServiceKey key;
   public final FeatureDescriptor feature;

   public KeyFeaturePair(ServiceKey key, FeatureDescriptor feature, ConstructionMarker marker) {
      super();
      this.key = key;
      this.feature = feature;
   }

   public static FeatureDescriptor getFeature(KeyFeaturePair keyFeaturePair) {
      return keyFeaturePair.feature;
   }

   public static ServiceKey getKey(KeyFeaturePair keyFeaturePair) {
      return keyFeaturePair.key;
   }

   public final boolean equals(Object o) {
      // Null or any other type is unequal; two pairs are equal when both key and feature match
      // through Objects2.equal.
      if (o != null && o instanceof KeyFeaturePair) {
         KeyFeaturePair objAsKeyFeaturePair = (KeyFeaturePair)o;
         return Objects2.equal(this.key, objAsKeyFeaturePair.key) && Objects2.equal(this.feature, objAsKeyFeaturePair.feature);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Hashes the same two parts that equals compares.
      return Objects2.hash(this.key, this.feature);
   }

   public final String toString() {
      return Objects2.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
   }
}
