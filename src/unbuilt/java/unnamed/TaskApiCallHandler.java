/*
 * Runs an API call through doExecute and turns any failure into a failed CompletableTask.
 * DeadObjectException is caught before its superclass RemoteException, so it fails the task and is
 * rethrown for the caller to handle. Other remote errors become a Status and are swallowed, and
 * runtime errors fail the task with the original exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskApiCallHandler extends ApiCallBase {
    public final CompletableTask taskSource;

    public TaskApiCallHandler(int kind, CompletableTask taskSource) {
        super(kind);
        this.taskSource = taskSource;
    }

    public abstract void doExecute(ApiClient client) throws DeadObjectException;

    @Override
    public final void execute(final ApiClient client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException exception) {
            setFailureStatus(ApiExceptions.toStatus(exception));
            throw exception;
        } catch (RemoteException exception) {
            setFailureStatus(ApiExceptions.toStatus(exception));
        } catch (RuntimeException exception) {
            taskSource.trySetException(exception);
        }
    }

    @Override
    public final void setFailureStatus(Status status) {
        var exception = new ApiStatusException(status);
        taskSource.trySetException(exception);
    }

    @Override
    public final void setFailureException(Exception exception) {
        taskSource.trySetException(exception);
    }
}
