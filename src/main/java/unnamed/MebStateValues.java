/*
 * Immutable snapshot of a vehicle drive state with nine status fields. Companion.create builds it
 * from a DriveStateChangedEvent, or callers take the shared DEFAULT.
 * toVehicleStatusErrorInterruption maps the stopping reason, obstacle, gear and key statuses
 * through StatusMapper and passes them, with the caller's flags, to Interruptions.MAPPER. equals,
 * hashCode and toString cover all nine fields, so two snapshots built from events with the same
 * values compare equal. No field changes after construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Set;

public final class MebStateValues implements VehicleStatusErrorInterruptor {
   public final StoppingReasonStatus stoppingReasonStatus;
   public final ObstacleStatus obstacleStatus;
   public final GearStatus gearStatus;
   public final KeyStatus keyStatus;
   /**
    * The boolean flags are stored as given; create derives two of them from other event values
    * rather than reading them directly.
    */
   public final boolean isUndoPossible;
   public final boolean isTargetPositionReached;
   public final boolean isMaxDriveDistanceReached;
   public final ParkingManeuverActiveStatus parkingManeuverActiveStatus;
   public final boolean isElectricalVehicle;
   /**
    * Companion exposes getDefault and create for callers that reach the factory through the
    * companion object rather than the static members.
    */
   public static final MebStateValues.Companion Companion = new MebStateValues.Companion((DefaultConstructorMarker)null);
   /**
    * Set once in the static block below. Its gear, key and maneuver statuses are INIT, the
    * stopping reason is NO_ERROR, no obstacle is detected and every flag is false.
    */
   public static final MebStateValues DEFAULT;

   static {
      KeyStatus initialKeyStatus = KeyStatus.INIT;
      GearStatus initialGearStatus = GearStatus.INIT;
      DEFAULT = new MebStateValues(StoppingReasonStatus.NO_ERROR, ObstacleStatus.NOT_DETECTED, initialGearStatus, initialKeyStatus, false, false, false, ParkingManeuverActiveStatus.INIT, false);
   }

   /**
    * The five object parameters are checked for null before any field is set, so a failed check
    * leaves no partly built instance; the four booleans need no check.
    */
   public MebStateValues(StoppingReasonStatus stoppingReasonStatus, ObstacleStatus obstacleStatus, GearStatus gearStatus, KeyStatus keyStatus, boolean isUndoPossible, boolean isTargetPositionReached, boolean isMaxDriveDistanceReached, ParkingManeuverActiveStatus parkingManeuverActiveStatus, boolean isElectricalVehicle) {
      Intrinsics.checkNotNullParameter(stoppingReasonStatus, "stoppingReasonStatus");
      Intrinsics.checkNotNullParameter(obstacleStatus, "obstacleStatus");
      Intrinsics.checkNotNullParameter(gearStatus, "gearStatus");
      Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
      Intrinsics.checkNotNullParameter(parkingManeuverActiveStatus, "parkingManeuverActiveStatus");
      this.stoppingReasonStatus = stoppingReasonStatus;
      this.obstacleStatus = obstacleStatus;
      this.gearStatus = gearStatus;
      this.keyStatus = keyStatus;
      this.isUndoPossible = isUndoPossible;
      this.isTargetPositionReached = isTargetPositionReached;
      this.isMaxDriveDistanceReached = isMaxDriveDistanceReached;
      this.parkingManeuverActiveStatus = parkingManeuverActiveStatus;
      this.isElectricalVehicle = isElectricalVehicle;
   }

   public static final MebStateValues getDefault() {
      return DEFAULT;
   }

   public final StoppingReasonStatus getStoppingReasonStatus() {
      return this.stoppingReasonStatus;
   }

   public final ObstacleStatus getObstacleStatus() {
      return this.obstacleStatus;
   }

   public final KeyStatus getKeyStatus() {
      return this.keyStatus;
   }

   public final boolean isUndoPossible() {
      return this.isUndoPossible;
   }

   public final boolean isTargetPositionReached() {
      return this.isTargetPositionReached;
   }

   public final boolean isMaxDriveDistanceReached() {
      return this.isMaxDriveDistanceReached;
   }

   public final ParkingManeuverActiveStatus getParkingManeuverActiveStatus() {
      return this.parkingManeuverActiveStatus;
   }

   public final boolean isElectricalVehicle() {
      return this.isElectricalVehicle;
   }

   /**
    * Only the four status fields and the caller's flags feed the result; the undo, target,
    * distance, maneuver and vehicle fields don't affect it.
    */
   @Override
   public Interruptions.Interruption toVehicleStatusErrorInterruption(boolean snaWarningFunctionMayNotBeUsed, Boolean maneuverBlockedByUnlockError, boolean errorKeyNoAccess) {
      // When errorKeyNoAccess is true the key argument is forced to true and the key status is
      // ignored; otherwise the argument comes from StatusMapper.fromKey. The fifth argument is
      // always FALSE, and the two caller flags pass through unchanged.
      return Interruptions.MAPPER.interruptionOf(StatusMapper.fromStoppingReason(this.stoppingReasonStatus), StatusMapper.fromObstacle(this.obstacleStatus), StatusMapper.fromGear(this.gearStatus), errorKeyNoAccess ? true : StatusMapper.fromKey(this.keyStatus), Boolean.FALSE, snaWarningFunctionMayNotBeUsed, maneuverBlockedByUnlockError);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MebStateValues)) {
         return false;
      } else {
         MebStateValues that = (MebStateValues)other;
         // Fields are compared by reference with != and ==, in declaration order, stopping at the
         // first difference.
         if (this.stoppingReasonStatus != that.stoppingReasonStatus) {
            return false;
         } else if (this.obstacleStatus != that.obstacleStatus) {
            return false;
         } else if (this.gearStatus != that.gearStatus) {
            return false;
         } else if (this.keyStatus != that.keyStatus) {
            return false;
         } else if (this.isUndoPossible != that.isUndoPossible) {
            return false;
         } else if (this.isTargetPositionReached != that.isTargetPositionReached) {
            return false;
         } else if (this.isMaxDriveDistanceReached != that.isMaxDriveDistanceReached) {
            return false;
         } else if (this.parkingManeuverActiveStatus != that.parkingManeuverActiveStatus) {
            return false;
         } else {
            return this.isElectricalVehicle == that.isElectricalVehicle;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the nine field hashes in declaration order with the multiplier 31. These are the
      // same fields equals compares, so equal snapshots hash alike.
      return (((((((this.stoppingReasonStatus.hashCode() * 31 + this.obstacleStatus.hashCode()) * 31 + this.gearStatus.hashCode()) * 31 + this.keyStatus.hashCode()) * 31 + Boolean.hashCode(this.isUndoPossible)) * 31 + Boolean.hashCode(this.isTargetPositionReached)) * 31 + Boolean.hashCode(this.isMaxDriveDistanceReached)) * 31 + this.parkingManeuverActiveStatus.hashCode()) * 31 + Boolean.hashCode(this.isElectricalVehicle);
   }

   @Override
   public String toString() {
      StoppingReasonStatus stoppingReason = this.stoppingReasonStatus;
      ObstacleStatus obstacle = this.obstacleStatus;
      GearStatus gear = this.gearStatus;
      KeyStatus key = this.keyStatus;
      boolean undoPossible = this.isUndoPossible;
      boolean targetPositionReached = this.isTargetPositionReached;
      boolean maxDriveDistanceReached = this.isMaxDriveDistanceReached;
      ParkingManeuverActiveStatus maneuverActive = this.parkingManeuverActiveStatus;
      boolean electricalVehicle = this.isElectricalVehicle;
      // Lists all nine fields in declaration order under the label MEBStateValues.
      return "MEBStateValues(stoppingReasonStatus=" + stoppingReason + ", obstacleStatus=" + obstacle + ", gearStatus=" + gear + ", keyStatus=" + key + ", isUndoPossible=" + undoPossible + ", isTargetPositionReached=" + targetPositionReached + ", isMaxDriveDistanceReached=" + maxDriveDistanceReached + ", parkingManeuverActiveStatus=" + maneuverActive + ", isElectricalVehicle=" + electricalVehicle + ")";
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The DefaultConstructorMarker argument is ignored; it only gives this constructor a separate
       * signature.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final MebStateValues getDefault() {
         return MebStateValues.getDefault();
      }

      /**
       * Reads each field from the event through DriveStateReader's status, maneuver and vehicle
       * values. statusValues is called again for every field it supplies, so the event is read
       * through it six times.
       */
      public final MebStateValues create(DriveStateChangedEvent input) {
         Intrinsics.checkNotNullParameter(input, "input");
         KeyStatus keyStatus = DriveStateReader.statusValues(input).getKeyStatus();
         GearStatus gearStatus = DriveStateReader.statusValues(input).getGearStatus();
         ObstacleStatus obstacleStatus = DriveStateReader.statusValues(input).getObstacleStatus();
         StoppingReasonStatus stoppingReasonStatus = DriveStateReader.statusValues(input).getStoppingReasonStatus();
         boolean undoPossible = DriveStateReader.maneuverValues(input).isUndoPossible();
         // The target position counts as reached only when the drive mode is CUSTOM_DRIVE; every
         // other mode gives false.
         boolean targetPositionReached = DriveStateReader.statusValues(input).getDriveMode() == DriveMode.CUSTOM_DRIVE;
         // Derived from the same stopping reason stored above, so this flag is true exactly when
         // stoppingReasonStatus is MAX_DISTANCE_REACHED.
         boolean maxDriveDistanceReached = DriveStateReader.statusValues(input).getStoppingReasonStatus() == StoppingReasonStatus.MAX_DISTANCE_REACHED;
         ParkingManeuverActiveStatus maneuverActive = DriveStateReader.maneuverValues(input).getParkingManeuverActiveStatus();
         boolean electricalVehicle = DriveStateReader.vehicleValues(input).isElectricalVehicle();
         return new MebStateValues(stoppingReasonStatus, obstacleStatus, gearStatus, keyStatus, undoPossible, targetPositionReached, maxDriveDistanceReached, maneuverActive, electricalVehicle);
      }
   }
}
