/*
 * Clock reporting wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed;

public class SystemClock2 implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
