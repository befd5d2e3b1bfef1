/*
 * Pairs a characteristic's UUID string with one permission value; both are set once in the
 * constructor and read back through the getters or toString.
 */
package de.ixmevex.gen1.generated;

/**
 * Characteristic of a device
 */
public final class GeneratedARCBLECharacteristicBridge {
    /*package*/ final String uuid;
    /*package*/ final GeneratedARCBLEPermission permission;

    public GeneratedARCBLECharacteristicBridge(String uuid, GeneratedARCBLEPermission permission) {
        this.uuid = uuid;
        this.permission = permission;
    }

    public GeneratedARCBLEPermission getPermission() {
        return permission;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Gives text of the form GeneratedARCBLECharacteristicBridge{uuid=...,permission=READABLE},
     * with the enum written as its constant name and a null field as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GeneratedARCBLECharacteristicBridge{");
        builder.append("uuid=");
        builder.append(uuid);
        builder.append(',');
        builder.append("permission=");
        builder.append(permission);
        builder.append('}');
        return builder.toString();
    }
}
