/*
 * Value object that takes its value and count from a Builder through its access methods. extra and
 * flag are always null from this constructor, yet equals and hashCode cover all four fields
 * through Objects2.
 */
package unnamed;

public final class ConfigKey {
   public final Values value;
   public final Integer count;
   public final Integer extra;
   public final Boolean flag;

   public ConfigKey(Builder builder, Options options) {
      this.value = Builder.access$resolveValue(builder);
      this.count = Builder.access$resolveCount(builder);
      this.extra = null;
      this.flag = null;
   }

   public final Values getValue() {
      return this.value;
   }

   public final Integer getCount() {
      return this.count;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check comes first, so comparing a key with itself skips the field checks.
      if (other == this) {
         return true;
      } else if (!(other instanceof ConfigKey)) {
         return false;
      } else {
         ConfigKey key = (ConfigKey)other;
         return Objects2.equal(this.value, key.value) && Objects2.equal(this.count, key.count) && Objects2.equal(this.extra, key.extra) && Objects2.equal(this.flag, key.flag);
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same four fields as equals, in the same order.
      return Objects2.hash(this.value, this.count, this.extra, this.flag);
   }
}
