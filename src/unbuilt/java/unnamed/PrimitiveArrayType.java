package unnamed;

public final class PrimitiveArrayType extends ListDescriptorBase {
   public final String arrayName;

   public PrimitiveArrayType(ElementDescriptor primitive) {
      NullChecks.checkParameterNotNull(primitive, "primitive");
      super(primitive, null);
      // The element name gets "Array" appended, so "Int" becomes "IntArray".
      this.arrayName = primitive.getName() + "Array";
   }

   @Override
   public String getName() {
      return this.arrayName;
   }
}
