// What the account's screens (LogoutController, the profile, the developer account screen, the
// BLE-ident consent) call and no first-commit file holds, written from those callers.
package unnamed

/** The stored vehicles as the logout reads and removes them: the vehicle settings (SettingsApi). */
typealias VehicleManager = SettingsApi

/** What a screen's account actions run: the logout (confirmed while vehicles are stored) and the expired sign-in's sheet. */
interface SuspendAction {
    suspend fun observeVehicles()

    suspend fun checkLogin()
}
