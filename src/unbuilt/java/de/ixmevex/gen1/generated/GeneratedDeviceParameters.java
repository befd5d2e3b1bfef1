/*
 * Immutable value holding the manufacturer, model, OS version and API level that are passed to
 * GeneratedDDAManagerWrapper.create. Every field is final and is set once in the constructor.
 */
package de.ixmevex.gen1.generated;

public final class GeneratedDeviceParameters {

    final short apiLevel;

    final String manufacturerName;

    final String model;

    final String osVersion;

    /**
     * The argument order differs from the field declaration order because apiLevel comes last
     * here.
     */
    public GeneratedDeviceParameters(
            String manufacturerName,
            String model,
            String osVersion,
            short apiLevel) {
        this.manufacturerName = manufacturerName;
        this.model = model;
        this.osVersion = osVersion;
        this.apiLevel = apiLevel;
    }

    public short getApiLevel() {
        return apiLevel;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as "null", and the output looks like
        // GeneratedDeviceParameters{manufacturerName=A,model=B,osVersion=C,apiLevel=30}.
        return "GeneratedDeviceParameters{" +
                "manufacturerName=" + manufacturerName +
                "," + "model=" + model +
                "," + "osVersion=" + osVersion +
                "," + "apiLevel=" + apiLevel +
                "}";
    }
}
