/*
 * Decides how a sign-out proceeds from the first emission of the online-vehicle flow, and shows
 * the session-expired prompt. A yes/no bottom sheet asks for confirmation only when vehicles
 * exist, and every path that signs out goes through performLogout. The mutex and flag live in the
 * companion object, so all instances share them and at most one expired-session sheet is open at a
 * time.
 */
package unnamed

import com.vw.remote.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LogoutController(
    private val loginServiceProvider: LoginService,
    private val vehicleManager: VehicleStore,
    private val getString: (Int) -> String,
    private val onLogout: suspend () -> Unit
) : SuspendAction {

    override suspend fun observeVehicles() {
        val vehicles = vehicleManager.onlineVehiclesFlow().first()
        // An empty list skips the sheet, because performLogout would have no vehicles to remove.
        if (vehicles.isNotEmpty()) showLogoutDialog() else performLogout()
    }

    fun showLogoutDialog() {
        DialogManager.tracker.show(BottomSheetType.BottomSheetTypeYesNo(
            title = getString(R.string.pairing_logout_title),
            description = getString(R.string.pairing_logout_message),
            positiveButtonTitle = getString(R.string.pairing_logout_cancel),
            negativeButtonTitle = getString(R.string.pairing_logout_yes),
            onNegativeButtonClickAction = {
                performLogout()
                DialogManager.tracker.dismiss()
            },
            onPositiveButtonClickAction = {
                DialogManager.tracker.dismiss()
            }
        ))
    }

    suspend fun performLogout() {
        // The session is signed out before the vehicle check. Removal and the notification happen
        // only when vehicles remain, while onLogout runs whenever nothing before it throws.
        loginServiceProvider.session().first().logout()
        val vehicles = vehicleManager.onlineVehiclesFlow().first()
        if (vehicles.isNotEmpty()) {
            vehicleManager.removeAll()
            DialogManager.tracker.showMessage(getString(R.string.notification_logged_out))
        }
        onLogout()
    }

    override suspend fun checkLogin() = lock.withLock {
        // The flag is set before show and cleared only by a button action, so repeated calls while
        // the sheet is open do nothing.
        if (!dialogShown) {
            val vehicles = vehicleManager.onlineVehiclesFlow().first()
            val message = getString(if (vehicles.isNotEmpty()) R.string.email_expired_message_with_vehicles else R.string.email_expired_message_without_vehicles)
            val button = getString(if (vehicles.isNotEmpty()) R.string.email_expired_login_button_with_vehicles else R.string.email_expired_login_button_without_vehicles)

            val dialog: BottomSheetType = BottomSheetType.BottomSheetTypeYesNo(
                title = getString(R.string.email_expired_title),
                description = message,
                positiveButtonTitle = getString(R.string.email_expired_cancel_button),
                negativeButtonTitle = button,
                onNegativeButtonClickAction = {
                    lock.withLock {
                        dialogShown = false
                        DialogManager.tracker.dismiss()
                        // The sign-in ("login") is the pairing screen's online option.
                        Navigator.navigateTo(AddVehicleFragment.newInstance(), replaceCurrent = true)
                    }
                },
                onPositiveButtonClickAction = {
                    lock.withLock {
                        try {
                            performLogout()
                            loginServiceProvider.session().first().invalidate()
                        } finally {
                            dialogShown = false
                            DialogManager.tracker.dismiss()
                        }
                    }
                }
            )
            dialogShown = true
            DialogManager.tracker.show(dialog)
        }
    }

    companion object {
        private val lock = Mutex()
        private var dialogShown = false
    }

}
