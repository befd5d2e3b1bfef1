/*
 * Feature check whose static isSupported reports false in every case.
 */
package unnamed;

public class DisabledFeature implements FeatureCheck {
    public static boolean isSupported() {
        return false;
    }
}
