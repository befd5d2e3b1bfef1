/*
 * Holds an int whose get and set each synchronize on a private lock object, so a value written by
 * one thread is visible to readers on another.
 */
package unnamed;

public class SynchronizedInt {
    public int value;
    public final Object lock = new Object();
    public final CameraCharacteristicsReader owner;

    public SynchronizedInt(CameraCharacteristicsReader owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    public int getValue() {
        synchronized(this.lock) {
            return this.value;
        }
    }

    public void setValue(int value) {
        synchronized(this.lock) {
            this.value = value;
        }
    }
}
