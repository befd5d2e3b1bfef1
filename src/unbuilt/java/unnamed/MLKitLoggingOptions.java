/*
 * Immutable ConfigValue holding a library name, an enabled flag and an integer event type, exposed
 * through getName, isEnabled and getPriority. equals compares against any ConfigValue through
 * those same three getters. hashCode mixes the same three values, so equal objects hash alike.
 */
package unnamed;

public final class MLKitLoggingOptions extends ConfigValue {
   public final String libraryName;
   public final boolean enableFirelog;
   public final int firelogEventType;

   public MLKitLoggingOptions(String libraryName, boolean enableLogging, int eventType, ConstructorMarker constructMarker) {
      this.libraryName = libraryName;
      this.enableFirelog = enableLogging;
      this.firelogEventType = eventType;
   }

   @Override
   public final int getPriority() {
      return this.firelogEventType;
   }

   @Override
   public final String getName() {
      return this.libraryName;
   }

   @Override
   public final boolean isEnabled() {
      return this.enableFirelog;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         // Any ConfigValue counts, not only this class, so equality depends only on the three
         // getter results.
         if (obj instanceof ConfigValue) {
            ConfigValue other = (ConfigValue)obj;
            if (this.libraryName.equals(other.getName()) && this.enableFirelog == other.isEnabled() && this.firelogEventType == other.getPriority()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      int enabledHash = this.enableFirelog ? 1231 : 1237;
      // Each step XORs in a value and multiplies by 1000003, with int overflow wrapping. For
      // example, a name hash h, enabled true and type 2 give ((h ^ 1000003) * 1000003 ^ 1231) *
      // 1000003 ^ 2.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ enabledHash) * 1000003 ^ this.firelogEventType;
   }

   @Override
   public final String toString() {
      return "MLKitLoggingOptions{libraryName=" + this.libraryName + ", enableFirelog=" + this.enableFirelog + ", firelogEventType=" + this.firelogEventType + "}";
   }
}
