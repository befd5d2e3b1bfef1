package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.Closeable;
import java.util.List;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BleNotAvailableException;

/**
 * A closeable scanner whose start, ranging and stop calls take a Continuation.
 */
public interface BeaconScanner extends Closeable {
  List getRangedBeacons();
  
  Object startScanning2(Continuation continuation);
  
  Object startRanging(List regions, Continuation continuation);
  
  Object stopScanning2(Continuation continuation);
  
  boolean isScanning();
  
  SuspendHandler getStatusFlow();

  /**
   * The status is Enabled or NotEnabled, each a singleton, or NotAvailable, which carries the
   * exception behind it.
   */
  abstract class ScannerStatus {
    public ScannerStatus() {
    }

    public ScannerStatus(DefaultConstructorMarker marker) {
      this();
    }
  
    public static final class Enabled extends BeaconScanner.ScannerStatus {
      public static final BeaconScanner.ScannerStatus.Enabled INSTANCE = new BeaconScanner.ScannerStatus.Enabled();
    
      public Enabled() {
        super((DefaultConstructorMarker)null);
      }

      public boolean equals(Object other) {
        if (this != other) {
          // Equality goes by type, so any Enabled object equals INSTANCE; the constant hash
          // matches that.
          if (!(other instanceof BeaconScanner.ScannerStatus.Enabled)) {
            return false;
          }
        }

        return true;
      }

      public int hashCode() {
        return 868446286;
      }

      public String toString() {
        // This text appears inside the InvalidStatusException message.
        return "BleEnabled";
      }
    }
  
    public static final class NotEnabled extends BeaconScanner.ScannerStatus {
      public static final BeaconScanner.ScannerStatus.NotEnabled INSTANCE = new BeaconScanner.ScannerStatus.NotEnabled();

      public NotEnabled() {
        super((DefaultConstructorMarker)null);
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof BeaconScanner.ScannerStatus.NotEnabled)) {
            return false;
          }
        }

        return true;
      }

      public int hashCode() {
        return -1441326911;
      }

      public String toString() {
        return "BleNotEnabled";
      }
    }

    public static final class NotAvailable extends BeaconScanner.ScannerStatus {
      public final BleNotAvailableException reason;

      public NotAvailable(BleNotAvailableException reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        super((DefaultConstructorMarker)null);
        this.reason = reason;
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof BeaconScanner.ScannerStatus.NotAvailable) {
            BeaconScanner.ScannerStatus.NotAvailable that = (BeaconScanner.ScannerStatus.NotAvailable)other;
            // Two NotAvailable values are equal only when their reasons are equal under the
            // exception's own equals.
            if (Intrinsics.areEqual(this.reason, that.reason)) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      }

      public int hashCode() {
        return this.reason.hashCode();
      }

      public String toString() {
        return "NotAvailable(reason=" + this.reason + ")";
      }
    }
  }

  /**
   * Extends Throwable directly rather than Exception, so a catch of Exception does not catch
   * these.
   */
  abstract class ScannerException extends Throwable {
    public final String message;

    public ScannerException(String message) {
      super();
      // The message is kept in this field, not passed to super(), which is why getMessage is
      // overridden.
      this.message = message;
    }

    public String getMessage() {
      return this.message;
    }

    public ScannerException(String message, DefaultConstructorMarker marker) {
      this(message);
    }
  
    public static final class InvalidStatusException extends BeaconScanner.ScannerException {
      public final BeaconScanner.ScannerStatus status;

      public InvalidStatusException(BeaconScanner.ScannerStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // For NotEnabled the message reads "Status 'BleNotEnabled' is not 'BleEnabled'."
        super("Status '" + status + "' is not '" + BeaconScanner.ScannerStatus.Enabled.INSTANCE + "'.", null);
        this.status = status;
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof BeaconScanner.ScannerException.InvalidStatusException) {
            BeaconScanner.ScannerException.InvalidStatusException that = (BeaconScanner.ScannerException.InvalidStatusException)other;
            if (Intrinsics.areEqual(this.status, that.status)) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      }

      public int hashCode() {
        return this.status.hashCode();
      }

      public String toString() {
        return "InvalidStatus(status=" + this.status + ")";
      }
    }
  
    public static final class LocationPermissionMissing extends BeaconScanner.ScannerException {
      public static final BeaconScanner.ScannerException.LocationPermissionMissing INSTANCE = new BeaconScanner.ScannerException.LocationPermissionMissing();

      public LocationPermissionMissing() {
        super("The permission 'android.permission.ACCESS_FINE_LOCATION' is required but missing.", (DefaultConstructorMarker)null);
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof BeaconScanner.ScannerException.LocationPermissionMissing)) {
            return false;
          }
        }

        return true;
      }

      public int hashCode() {
        return 1153520034;
      }

      public String toString() {
        return "LocationPermissionRequiredButMissing";
      }
    }
  
    public static final class BluetoothScanPermissionMissing extends BeaconScanner.ScannerException {
      public static final BeaconScanner.ScannerException.BluetoothScanPermissionMissing INSTANCE = new BeaconScanner.ScannerException.BluetoothScanPermissionMissing();

      public BluetoothScanPermissionMissing() {
        super("The permission 'android.permission.BLUETOOTH_SCAN' is required but missing", (DefaultConstructorMarker)null);
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof BeaconScanner.ScannerException.BluetoothScanPermissionMissing)) {
            return false;
          }
        }

        return true;
      }

      public int hashCode() {
        return 1346407044;
      }

      public String toString() {
        return "BluetoothScanPermissionRequiredButMissing";
      }
    }
  }
  
  public static final class Factory {
    public static final BeaconScanner.Factory INSTANCE = new BeaconScanner.Factory();

    // bit 2 of mask means no job was passed and a new supervisor job is used
    public static BeaconScanner createScanner$default(BeaconScanner.Factory factory, Context context, Job supervisorJob, int mask, Object unused) {
      return factory.createScanner(context, (mask & 2) != 0 ? Supervisors.supervisorJob$default(null, 1, null) : supervisorJob);
    }
  
    public final BeaconScanner createScanner(Context context, Job supervisorJob) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(supervisorJob, "supervisorJob");
      return new BeaconScanner2(context, supervisorJob, Dispatchers.getDefault());
    }
  
    /**
     * BLUETOOTH_SCAN is checked only from API 31 (S) on, and earlier versions always pass. A
     * result of 0 means the permission is granted.
     */
    public final boolean hasScanPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int sdkVersion = Build.VERSION.SDK_INT;
      return sdkVersion >= Build.VERSION_CODES.S ?
              context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == 0 : true;
    }
  
    public final boolean hasLocationPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // ACCESS_FINE_LOCATION is only checked below API 31 (Android 12)
      int sdkVersion = Build.VERSION.SDK_INT;
      // From API 31 on this always returns true.
      return sdkVersion <  Build.VERSION_CODES.S ?
              context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 : true;
    }
  
    public final BeaconScanner.ScannerStatus getAvailability(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      BeaconScanner.ScannerStatus status;
      try {
        Object checked;
        // False means Bluetooth is present but not enabled. BleNotAvailableException becomes
        // NotAvailable, and any other exception propagates.
        if (!BeaconManager.getInstanceForApplication(context).checkAvailability()) {
          checked = BeaconScanner.ScannerStatus.NotEnabled.INSTANCE;
        } else {
          checked = BeaconScanner.ScannerStatus.Enabled.INSTANCE;
        }

        status = (BeaconScanner.ScannerStatus)checked;
      } catch (BleNotAvailableException e) {
        status = new BeaconScanner.ScannerStatus.NotAvailable(e);
      }
      return status;
    }
  }

  /**
   * As an interface field it is implicitly public static final.
   */
  BeaconScanner.Factory FACTORY = BeaconScanner.Factory.INSTANCE;
}
