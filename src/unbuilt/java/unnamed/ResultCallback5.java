/*
 * Declares a callback pair keyed by request: one method for a received response, one for an
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResultCallback5 {
    void onResult(Request request, HttpResponse response);

    void onFailure(Request request, IOException exception);
}
