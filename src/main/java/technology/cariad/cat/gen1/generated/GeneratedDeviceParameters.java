/*
 * Immutable record of the host device's manufacturer, model, OS version and API level, the first
 * argument to GeneratedDDAManagerWrapper.create.
 */
package technology.cariad.cat.gen1.generated;

public final class GeneratedDeviceParameters {
    /*package*/ final short apiLevel;

    /*package*/ final String manufacturerName;

    /*package*/ final String model;

    /*package*/ final String osVersion;

    /**
     * Parameter order differs from field declaration order: apiLevel comes last here, so
     * positional callers must not follow the field list.
     */
    public GeneratedDeviceParameters(String manufacturerName,
                                     String model,
                                     String osVersion,
                                     short apiLevel) {
        this.manufacturerName = manufacturerName;
        this.model = model;
        this.osVersion = osVersion;
        this.apiLevel = apiLevel;
    }

    /**
     * Stored as a short, so API levels above 32767 cannot be represented.
     */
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

    /**
     * Lists fields in constructor order; a null string field prints as the text null, because Java
     * string concatenation converts null that way.
     */
    @Override
    public String toString() {
        return "GeneratedDeviceParameters{" +
                "manufacturerName=" + manufacturerName +
                "," + "model=" + model +
                "," + "osVersion=" + osVersion +
                "," + "apiLevel=" + apiLevel +
                "}";
    }

}
