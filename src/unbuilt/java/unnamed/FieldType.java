/*
 * Kinds of field value, each declared with a default value argument.
 */
package unnamed;

public enum FieldType {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0),
   BOOLEAN(false),
   STRING(""),
   BYTE_STRING(ByteString.EMPTY),
   ENUM(null),
   MESSAGE((Object)null);

   FieldType(Object defaultValue) {
   }
}
