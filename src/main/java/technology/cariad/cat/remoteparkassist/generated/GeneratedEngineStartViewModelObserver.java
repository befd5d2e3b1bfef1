/*
 * Two callbacks report state changes and two report events: an engine start request, and a touch
 * held too briefly.
 */
package technology.cariad.cat.remoteparkassist.generated;

/**
 * Observer of the engine start screen.
 */
public interface GeneratedEngineStartViewModelObserver {
    void activityIndicatorVisibleDidChange(boolean visible);

    void didRequestEngineStart();

    void engineStartButtonEnabledDidChange(boolean enabled);

    void startEngineTouchDownDurationInsufficient();
}
