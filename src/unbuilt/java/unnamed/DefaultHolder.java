/*
 * Keeps one shared anonymous DefaultInstance, created at class load and returned by every
 * getDefaultInstance call.
 */
package unnamed;

public abstract class DefaultHolder {
   public static final DefaultContainer.DefaultInstance defaultInstance = new DefaultContainer.DefaultInstance() {};

   public static final DefaultContainer.DefaultInstance getDefaultInstance() {
      return defaultInstance;
   }
}
