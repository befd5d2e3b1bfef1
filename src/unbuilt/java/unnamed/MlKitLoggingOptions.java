/*
 * Immutable value holding a library name, a flag and an event type, with equality, hashing and
 * text output over those three fields. equals accepts any LoggingOptions and compares through its
 * getters, so an instance can equal another LoggingOptions implementation that has the same three
 * values.
 */
package unnamed;

public final class MlKitLoggingOptions extends LoggingOptions {
   public final String libraryName;
   public final boolean enableFirelog;
   public final int firelogEventType;

   public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType, Unused unused) {
      this.libraryName = libraryName;
      this.enableFirelog = enableFirelog;
      this.firelogEventType = firelogEventType;
   }

   @Override
   public final String getLibraryName() {
      return this.libraryName;
   }

   @Override
   public final boolean isEnableFirelog() {
      return this.enableFirelog;
   }

   @Override
   public final int getFirelogEventType() {
      return this.firelogEventType;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof LoggingOptions) {
            LoggingOptions other = (LoggingOptions)o;
            // libraryName is dereferenced directly here and in hashCode, so both require it to be
            // non-null.
            if (this.libraryName.equals(other.getLibraryName()) && this.enableFirelog == other.isEnableFirelog() && this.firelogEventType == other.getFirelogEventType()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the fields with the multiplier 1000003, using 1231 for true and 1237 for false. For
      // example, name hash h, flag true and type 5 give ((h ^ 1000003) * 1000003 ^ 1231) * 1000003
      // ^ 5, with int overflow wrapping around.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventType;
   }

   @Override
   public final String toString() {
      String libraryName = this.libraryName;
      boolean enableFirelog = this.enableFirelog;
      int firelogEventType = this.firelogEventType;
      // Prints all three fields in a fixed key=value layout.
      return "MLKitLoggingOptions{libraryName=" + libraryName + ", enableFirelog=" + enableFirelog + ", firelogEventType=" + firelogEventType + "}";
   }
}
