/*
 * Zero-argument singleton that on each invoke reads PB.b.a() as a long and returns it wrapped by
 * PB.i.
 */
package unnamed;

public final class TimeSourceNanos extends LE0 implements Cd0 {
    public static final TimeSourceNanos INSTANCE = new TimeSourceNanos();

    public TimeSourceNanos() {
        super(0);
    }

    public final long getElapsedNanos() {
        return PB.b.a();
    }

    @Override
    public Object invoke() {
        return PB.i(getElapsedNanos());
    }
}
