/*
 * Shared singleton whose apply casts its argument to an Android Cursor and returns IE1.F's result.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper implements IE1.b {

   public static final CursorMapper instance = new CursorMapper();


   public static IE1.b getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object cursor) {
      return IE1.F((Cursor)cursor);
   }
}
