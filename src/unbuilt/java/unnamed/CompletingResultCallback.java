/*
 * Passes each status and response-data result, together with the task supplied at construction, to
 * TaskResults.complete.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class CompletingResultCallback extends StatusCallback {
    public final CompletableTask completer;

    public CompletingResultCallback(ServiceClient serviceClient, CompletableTask completableTask) {
        super();
        this.completer = completableTask;
    }

    @Override
    public final void onResult(Status status, ResponseData responseData) {
        TaskResults.complete(status, responseData, this.completer);
    }
}
