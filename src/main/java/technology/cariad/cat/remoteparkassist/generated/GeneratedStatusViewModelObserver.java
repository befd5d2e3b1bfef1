/*
 * Callback contract with four change notifications; three pass the new
 * GeneratedStatusConfiguration, while backgroundStyleDidChange passes nothing, so implementers
 * must read any new style elsewhere.
 */
package technology.cariad.cat.remoteparkassist.generated;

public interface GeneratedStatusViewModelObserver {
    public void disclaimerConfigurationDidChange(GeneratedStatusConfiguration disclaimerConfiguration);

    public void backgroundStyleDidChange();

    public void secondaryStatusConfigurationDidChange(GeneratedStatusConfiguration secondaryStatusConfiguration);

    public void primaryStatusConfigurationDidChange(GeneratedStatusConfiguration primaryStatusConfiguration);
}
