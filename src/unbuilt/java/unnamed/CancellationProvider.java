/*
 * Declares a way to obtain the CancellationException that describes a cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellationProvider extends uv0 {
    CancellationException getCancellationException();
}
