/*
 * Provides one shared mapper that casts its input to a Cursor and reads it with
 * ErrorUtils.readCursor; non-Cursor input raises ClassCastException.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper2 implements ErrorUtils.MapperFunction {
    public static final CursorMapper2 instance = new CursorMapper2();

    public static ErrorUtils.MapperFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ErrorUtils.readCursor((Cursor) input);
    }
}
