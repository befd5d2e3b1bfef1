/*
 * Lite protobuf message with two long fields and a nested EmbeddedMessage. Its static block
 * registers it as the default instance and as a singular message extension of EmbeddedMessage, and
 * dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessage2 extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
   private final static ProtoMessage2 DEFAULT_INSTANCE;
   /**
    * Starts at 2, which differs from the 0 and 1 that dynamicMethod's default branch stores.
    */
   private byte memoizedIsInitialized = 2;
   private int bitField;
   private long timestamp;
   private long sequence;
   private EmbeddedMessage nested;
   static {
      DEFAULT_INSTANCE = new ProtoMessage2();
      LiteProtoMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
      // Registers this message as an extension of EmbeddedMessage.
      LiteProtoMessage.newSingularGeneratedExtension(EmbeddedMessage.getDefaultInstance(), DEFAULT_INSTANCE, DEFAULT_INSTANCE, null,
            13258261, WireFieldType.MESSAGE, ProtoMessage2.class);
   }

   public static ProtoMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object obj1, Object obj2) {
      // Each case is the method code minus one. Codes not listed, such as 2, fall to the default
      // branch, which records 1 when obj1 is non-null and 0 otherwise.
      switch (method - 1) {
         case 0:
            return memoizedIsInitialized;
         case 2:
            return LiteProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
         case 3:
            return new ProtoMessage2();
         case 4:
            return new BaseRequestAdapter(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            if (obj1 == null) {
               memoizedIsInitialized = 0;
               return null;
            } else {
               memoizedIsInitialized = 1;
               return null;
            }
      }
   }
}
