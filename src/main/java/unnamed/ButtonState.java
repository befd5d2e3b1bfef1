/*
 * Models a button's state through three nested subclasses: Idle and Finished each expose a shared
 * INSTANCE, and Loading holds a float progress. Loading compares through Float.compare and hashes
 * through Float.hashCode, so two NaN progresses are equal while 0.0f and -0.0f are not; Idle and
 * Finished keep identity equality, so a separately constructed Idle never equals Idle.INSTANCE.
 */
package unnamed;

public abstract class ButtonState {

    public static final class Loading extends ButtonState {
        public final float progress;

        public Loading(float progress) {
            super(null);
            this.progress = progress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Loading) && Float.compare(this.progress, ((Loading) obj).progress) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.progress);
        }

        @Override
        public String toString() {
            return "Loading(progress=" + this.progress + ')';
        }
    }

    public static final class Finished extends ButtonState {
        public static final Finished INSTANCE = new Finished();

        public Finished() {
            super(null);
        }
    }

    public static final class Idle extends ButtonState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public ButtonState() {
    }

    public ButtonState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
