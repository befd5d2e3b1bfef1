/*
 * Startable component contract that reports active and enabled flags and accepts a two-argument
 * listener.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Controller2 {
    boolean isActive();

    boolean isEnabled();

    void setListener(Function2 listener);

    void start();
}
