/*
 * Checks how SessionEndScreens reads a ParkingManeuverInfoMessage. finishedVehicleStatus ranks
 * open doors or flaps above the lock state, and windowsOpen returns true, false, or null when a
 * window reading is unknown. Each case copies one base message and changes only the locking, the
 * trunk flag, the driver's front window and a bit mask.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The parked car's state as the parking finished screen shows it, read from the car's maneuver info. */
class SessionEndScreensTest {
    /**
     * The base message has every flag false; its mask 2097151 is 2^21 − 1, so all 21 low bits are
     * set.
     */
    private val closed = ParkingManeuverInfoMessage(null, null, null, null, null, null, 0, 0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097151, null)

    /** The car's info with the given locking, a door (the trunk) and the driver's front window. */
    private fun car(locked: Boolean, trunkOpen: Boolean, window: PercentageValue) = ParkingManeuverInfoMessage.copyWithDefaults(
        closed, null, null, null, null, null, null, 0, 0, null, null, window, null, null, locked, false, false, false, false, false, trunkOpen, false,
        2097151 and (1024 or 8192 or 524288).inv(), null,
    )

    @Test
    fun openDoorsComeBeforeTheLockAndOnlyClosedAndLockedIsLocked() {
        // The car is locked with the trunk open and still reports open doors or flaps, so the open
        // check comes before the lock.
        assertEquals(VehicleStatus.OPEN_DOORS_OR_FLAPS, SessionEndScreens.finishedVehicleStatus(car(locked = true, trunkOpen = true, PercentageValue.Value(0))))
        assertEquals(VehicleStatus.CLOSED_BUT_UNLOCKED, SessionEndScreens.finishedVehicleStatus(car(locked = false, trunkOpen = false, PercentageValue.Value(0))))
        assertEquals(VehicleStatus.CLOSED_AND_LOCKED, SessionEndScreens.finishedVehicleStatus(car(locked = true, trunkOpen = false, PercentageValue.Value(0))))
    }

    @Test
    fun aWindowOpenByAnyAmountIsOpenAndAWindowTheCarCannotTellLeavesTheWindowsUnknown() {
        assertEquals(false, SessionEndScreens.windowsOpen(car(locked = true, trunkOpen = false, PercentageValue.Value(0))))
        // Value(1), the smallest opening, already counts as open.
        assertEquals(true, SessionEndScreens.windowsOpen(car(locked = true, trunkOpen = false, PercentageValue.Value(1))))
        assertEquals(null, SessionEndScreens.windowsOpen(car(locked = true, trunkOpen = false, PercentageValue.Unknown(126))))
    }
}
