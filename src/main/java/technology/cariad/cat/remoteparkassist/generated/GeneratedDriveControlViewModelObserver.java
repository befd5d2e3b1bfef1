/*
 * Six callbacks, one per value that can change. No callback exists for the reverse or
 * scenario-selection texts, so those are read from GeneratedDriveControlViewModel's getters.
 */
package technology.cariad.cat.remoteparkassist.generated;

/**
 * Observer of the drive screen's controls.
 */
public interface GeneratedDriveControlViewModelObserver {
    void currentScenarioTypeDidChange(GeneratedScenarioListEntryType type);

    void drivingDirectionDidChange(GeneratedDrivingDirection direction);

    void driveControlEnabledDidChange(boolean enabled);

    void driveControlTextDidChange(String text);

    void reverseControlEnabledDidChange(boolean enabled);

    void scenarioSelectionControlEnabledDidChange(boolean enabled);
}
