/*
 * Holds the lite and full map schemas as static singletons. The full schema is created by
 * reflection when the class loads; if that class or its no-argument constructor cannot be used,
 * getFullSchema returns null.
 */
package unnamed;

public abstract class ProtobufSchemas {

    public static final MapSchema FULL_SCHEMA = loadFullSchema();
    public static final MapSchema LITE_SCHEMA = new LiteMapSchema();

    public static MapSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static MapSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    public static MapSchema loadFullSchema() {
        try {
            Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull");
            return (MapSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
