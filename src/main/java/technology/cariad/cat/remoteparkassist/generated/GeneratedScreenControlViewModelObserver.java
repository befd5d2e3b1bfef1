package technology.cariad.cat.remoteparkassist.generated;

/**
 * Told when the native core changes its current screen.
 */
public interface GeneratedScreenControlViewModelObserver {
    void screenDidChange();
}
