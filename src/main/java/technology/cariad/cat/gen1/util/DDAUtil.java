/*
 * Recognises the two fixed demo-mode device identifiers.
 */
package technology.cariad.cat.gen1.util;

public class DDAUtil {

    private static final String demoModeParkingDeviceIdentifier = "DemoParking";
    private static final String demoModeParkingVIN = "WAUZZZD3M0PARK1NG";

    private static final String demoModePulloutDeviceIdentifier = "DemoPullout";
    private static final String demoModePulloutVIN = "WAUZZZD3M0PU110UT";

    /**
     * equals is called on the constants, so a null identifier returns false instead of throwing.
     */
    public static boolean isDemoDevice(String deviceIdentifier) {
        return demoModeParkingDeviceIdentifier.equals(deviceIdentifier) ||
                demoModePulloutDeviceIdentifier.equals(deviceIdentifier);
    }
}
