/*
 * Flags the current device as unsupported when its build device name, lowercased with the US
 * locale, is in a fixed set of three names; the parameter is never read.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DeviceQuirks implements AQ1 {
    public static final Set<String> UNSUPPORTED_DEVICES = new HashSet(Arrays.asList("heroqltevzw", "heroqltetmo", "k61v1_basic_ref"));

    public static boolean isUnsupportedDevice(ht deviceAvailabilityParams) {
        return UNSUPPORTED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
