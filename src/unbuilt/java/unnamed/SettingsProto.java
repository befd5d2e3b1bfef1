/*
 * A protobuf-lite message with a bits field, a name string and an integer type value. It is built
 * around one shared default instance, which is created and registered when the class loads.
 * Message info, new instances, builders and the default instance are all reached through
 * dynamicMethod.
 */
package unnamed;

public final class SettingsProto extends ProtoLiteMessage implements ConfigAware {

   private int bits;
   private String name = "";
   private int typeValue;
   private static final SettingsProto DEFAULT_INSTANCE;

   public static SettingsProto defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg1, Object arg2) {
      // The method code is shifted down by one, so code 1 is case 0. Code 2, and any code above 6,
      // falls to the default and returns null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] arrayForTypes = new Object[]{"", "", SettingsTypeVerifier.INSTANCE, ""};
            return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", arrayForTypes);
         case 3:
            return new SettingsProto();
         case 4:
            return new SettingsProtoBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public final int getTypeNumber() {
      int type = SettingsTypeMapper.map(typeValue);
      // A mapped type of 0 is reported as 1, so this method never returns 0.
      return type == 0 ? 1 : type;
   }

   static {
      // The static block creates DEFAULT_INSTANCE before any accessor can return it, and registers
      // it for the class.
      SettingsProto defaultInstance = new SettingsProto();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoLiteMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
   }

   /**
    * Returns the same shared object as defaultInstance.
    */
   public static SettingsProto getInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getName() {
      return this.name;
   }

}
