/*
 * Models Android runtime permissions as singleton objects, each giving its manifest permission
 * name and a grant check against a Context. Bluetooth and location permissions are grouped under
 * sub-interfaces. Their helper classes null-check the Context and then defer to PermissionChecks,
 * which asks ContextCompat.checkSelfPermission about the name. Each singleton's toString gives a
 * short label qualified by its group, such as "Location.Fine".
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public interface Permission {
    abstract class PermissionChecks {
        /**
         * This is the shared grant check: checkSelfPermission returns 0 when the permission is
         * granted, so any other result yields false.
         */
        public static boolean isGranted(Permission permission, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ContextCompat.checkSelfPermission(context, permission.getPermissionName()) == 0;
        }
    }

    /**
     * Returns the full android.permission string that is passed to checkSelfPermission.
     */
    String getPermissionName();

    boolean isGranted(Context context);

    interface BluetoothPermission extends Permission {
        abstract class BluetoothChecks {
            /**
             * Bluetooth permissions add only the Context null check before the shared check, and
             * the location helper below does the same.
             */
            public static boolean isGranted(BluetoothPermission bluetoothPermission, Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return PermissionChecks.isGranted(bluetoothPermission, context);
            }
        }

        final class Connect implements BluetoothPermission {
            /**
             * A stateless singleton: callers use INSTANCE and pass it wherever a Permission or
             * BluetoothPermission is expected.
             */
            public static final Connect INSTANCE = new Connect();

            @Override // unnamed.Permission
            public String getPermissionName() {
                return "android.permission.BLUETOOTH_CONNECT";
            }

            @Override // unnamed.Permission
            public boolean isGranted(Context context) {
                return BluetoothChecks.isGranted(this, context);
            }

            @Override
            public String toString() {
                return "Bluetooth.Connect";
            }
        }

        final class Scan implements BluetoothPermission {
            public static final Scan INSTANCE = new Scan();

            @Override // unnamed.Permission
            public String getPermissionName() {
                return "android.permission.BLUETOOTH_SCAN";
            }

            @Override // unnamed.Permission
            public boolean isGranted(Context context) {
                return BluetoothChecks.isGranted(this, context);
            }

            @Override
            public String toString() {
                return "Bluetooth.Scan";
            }
        }
    }

    interface LocationPermission extends Permission {
        abstract class LocationChecks {
            public static boolean isGranted(LocationPermission locationPermission, Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return PermissionChecks.isGranted(locationPermission, context);
            }
        }

        final class Background implements LocationPermission {
            public static final Background INSTANCE = new Background();

            /**
             * Checked under its own name, independently of Fine, so a true result for one says
             * nothing about the other.
             */
            @Override // unnamed.Permission
            public String getPermissionName() {
                return "android.permission.ACCESS_BACKGROUND_LOCATION";
            }

            @Override // unnamed.Permission
            public boolean isGranted(Context context) {
                return LocationChecks.isGranted(this, context);
            }

            @Override
            public String toString() {
                return "Location.Background";
            }
        }

        final class Fine implements LocationPermission {
            public static final Fine INSTANCE = new Fine();

            @Override // unnamed.Permission
            public String getPermissionName() {
                return "android.permission.ACCESS_FINE_LOCATION";
            }

            @Override // unnamed.Permission
            public boolean isGranted(Context context) {
                return LocationChecks.isGranted(this, context);
            }

            @Override
            public String toString() {
                return "Location.Fine";
            }
        }
    }
}
