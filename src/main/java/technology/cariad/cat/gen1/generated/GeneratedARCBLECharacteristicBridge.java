/*
 * Pairs a characteristic UUID string with a single GeneratedARCBLEPermission value. Both fields
 * are final and set only in the constructor, and toString prints both.
 */
package technology.cariad.cat.gen1.generated;

public final class GeneratedARCBLECharacteristicBridge {

    final String uuid;

    final GeneratedARCBLEPermission permission;

    public GeneratedARCBLECharacteristicBridge(
            String uuid,
            GeneratedARCBLEPermission permission) {
        this.uuid = uuid;
        this.permission = permission;
    }

    public GeneratedARCBLEPermission getPermission() {
        return permission;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "GeneratedARCBLECharacteristicBridge{" +
                "uuid=" + uuid + "," +
                "permission=" + permission +
        "}";
    }

}
