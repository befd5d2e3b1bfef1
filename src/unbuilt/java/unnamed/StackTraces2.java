/*
 * Shares one zero-length StackTraceElement array through a static constant.
 */
package unnamed;

public abstract class StackTraces2 {
   public final static StackTraceElement[] EMPTY = new StackTraceElement[0];

   public static final StackTraceElement[] getEmptyStackTrace() {
      return EMPTY;
   }
}
