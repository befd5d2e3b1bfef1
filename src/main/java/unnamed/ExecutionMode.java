/*
 * Defines two stateless modes, Jvm and Native, as subclasses of one abstract base. Each subclass
 * exposes a shared INSTANCE, and its equals treats any object of the same subclass as equal, so a
 * separately constructed object still matches INSTANCE. hashCode returns a fixed constant per
 * subclass and toString gives the mode's short name.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ExecutionMode {
   /**
    * The marker is ignored and only selects this overload; both subclasses call it with null.
    */
   public ExecutionMode(DefaultConstructorMarker marker) {
      this();
   }

   public ExecutionMode() {
   }

   public static final class JvmMode extends ExecutionMode {
      public static final ExecutionMode.JvmMode INSTANCE = new ExecutionMode.JvmMode();

      public JvmMode() {
         super(null);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ExecutionMode.JvmMode)) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         // A constant keeps every JvmMode hashing alike, which equals requires since all JvmMode
         // objects are equal.
         return 1051825272;
      }

      public String toString() {
         return "Jvm";
      }
   }

   public static final class NativeMode extends ExecutionMode {
      public static final ExecutionMode.NativeMode INSTANCE = new ExecutionMode.NativeMode();

      public NativeMode() {
         super(null);
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ExecutionMode.NativeMode)) {
            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         // Constant for the same reason as in JvmMode: every NativeMode equals every other.
         return -1059277600;
      }

      public String toString() {
         return "Native";
      }
   }
}
