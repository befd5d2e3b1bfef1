/*
 * Base for a state object that subclasses drive through start, update with a PointerEventState,
 * Phase and long bounds, and isFinished. isEnabled defaults to false, and current holds settable
 * LayoutCoordinates.
 */
package unnamed;

public abstract class ObservableState {

    public LayoutCoordinates current;

    public abstract void start();

    public boolean isEnabled() {
        return false;
    }

    public abstract boolean isFinished();

    public abstract void update(PointerEventState currentEvent, Phase currentPass, long bounds);

    public final LayoutCoordinates getCurrent() {
        return this.current;
    }

    public final void setCurrent(LayoutCoordinates layoutCoordinates) {
        this.current = layoutCoordinates;
    }
}
