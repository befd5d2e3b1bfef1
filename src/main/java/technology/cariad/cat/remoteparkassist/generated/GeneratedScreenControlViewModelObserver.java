package technology.cariad.cat.remoteparkassist.generated;

/**
 * Told when the native core changes its current screen.
 * Written from its callers.
 */
public interface GeneratedScreenControlViewModelObserver {
    void screenDidChange();
}
