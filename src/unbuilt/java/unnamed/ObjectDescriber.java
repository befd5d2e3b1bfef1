/*
 * Writes a short description of an object, made of its class name and identity hash, into a
 * StringBuilder.
 */
package unnamed;

public abstract class ObjectDescriber {
   /**
    * Appends "null" for null; otherwise appends the simple class name, a '{' and the identity hash
    * in hex. Anonymous classes have an empty simple name, so the part after the last dot of the
    * full name is used instead; for example, a.b.Outer$1 gives Outer$1.
    */
   public static void appendDescription(Object object, StringBuilder stringBuilder) {
      if (object == null) {
         stringBuilder.append("null");
      } else {
         String simpleName = object.getClass().getSimpleName();
         String name = simpleName;
         if (simpleName.length() <= 0) {
            simpleName = object.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            name = simpleName;
            if (lastDot > 0) {
               name = simpleName.substring(lastDot + 1);
            }
         }

         stringBuilder.append(name);
         stringBuilder.append('{');
         stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
      }
   }
}
