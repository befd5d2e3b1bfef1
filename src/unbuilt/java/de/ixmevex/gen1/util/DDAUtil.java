/*
 * Recognizes the two fixed demo device identifiers.
 */
package de.ixmevex.gen1.util;

public class DDAUtil {

    private static final String demoParkingId = "DemoParking";
    private static final String demoPulloutId = "DemoPullout";
    private static final String demoParkingVin = "WAUZZZD3M0PARK1NG";
    private static final String demoPulloutVin = "WAUZZZD3M0PU110UT";

    public static boolean isDemoDevice(String identifier) {
        // Calling equals on the constants makes a null identifier return false instead of
        // throwing, and only an exact, case-sensitive match with either identifier returns true.
        return demoParkingId.equals(identifier) || demoPulloutId.equals(identifier);
    }
}
