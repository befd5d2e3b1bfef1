/*
 * Closeable resource that also reports its size as an int.
 */
package unnamed;

import java.io.Closeable;

public interface SizedCloseable extends Closeable {
    int getSize();
}
