/*
 * Declares the callbacks through which the parking presenters push changes to their screens: drive
 * and reverse controls with the scenario choice, the reconnect screen, the engine start, popups
 * and the drawer's buttons.
 */
package unnamed

// The observers the parking presenters tell.

interface DriveControlObserver {
    fun driveControlEnabledDidChange(enabled: Boolean)
    fun driveControlTextDidChange(newText: String)
    fun reverseControlEnabledDidChange(enabled: Boolean)
    /**
     * This is the only method in these interfaces with an empty default body, so a drive control
     * observer may leave it out while implementing every other method.
     */
    fun currentDrivingDirectionDidChange(newDirection: DrivingDirectionModel) {}
    fun scenarioSelectionControlEnabledDidChange(enabled: Boolean)
    fun currentScenarioTypeDidChange(newType: ScenarioTypeModel)
}

interface ReconnectObserver {
    fun reconnectScreenVisibleDidChange(visible: Boolean)
    fun reconnectButtonEnabledDidChange(enabled: Boolean)
    fun reconnectButtonVisibleDidChange(visible: Boolean)
}

interface EngineStartObserver {
    fun activityIndicatorVisibleDidChange(visible: Boolean)
    fun engineStartButtonEnabledDidChange(enabled: Boolean)
    fun didRequestEngineStart()
    fun startEngineTouchDownDurationInsufficient()
}

interface PopupListener {
    fun onPopup(popup: Popup)
}

interface DrawerObserver {
    fun startPulloutButtonVisibleDidChange(visible: Boolean)
    fun closeWindowsButtonVisibleDidChange(visible: Boolean)
}
