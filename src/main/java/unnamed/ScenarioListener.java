/*
 * Callback interface for scenario verification results and for changes to whether selection is
 * enabled.
 */
package unnamed;

public interface ScenarioListener {
    void scenarioVerificationSucceeded();

    void scenarioVerificationFailed();

    void scenarioSelectionEnableDidChange(boolean enabled);
}
