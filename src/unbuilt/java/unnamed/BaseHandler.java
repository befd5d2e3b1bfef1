/*
 * Abstract handler that holds two integers fixed at construction, and subclasses implement handle
 * to act on a SupportSQLiteDatabase.
 */
package unnamed;

public abstract class BaseHandler {
   public final int primary;
   public final int secondary;

   public BaseHandler(int primary, int secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public abstract void handle(SupportSQLiteDatabase database);
}
