/*
 * Models an array type over a primitive element descriptor, reporting the element's name with
 * "Array" appended as its own name.
 */
package unnamed;

public final class PrimitiveArrayType extends ListDescriptorBase {
   public final String arrayName;

   public PrimitiveArrayType(ElementDescriptor primitive) {
      super(checkedPrimitive(primitive), null);
      // The element name gets "Array" appended, so "Int" becomes "IntArray".
      this.arrayName = primitive.getName() + "Array";
   }

   /**
    * Lets the null check run inside the super call, before the constructor body calls getName on
    * the argument.
    */
   private static ElementDescriptor checkedPrimitive(ElementDescriptor primitive) {
      NullChecks.checkParameterNotNull(primitive, "primitive");
      return primitive;
   }

   @Override
   public String getName() {
      return this.arrayName;
   }
}
