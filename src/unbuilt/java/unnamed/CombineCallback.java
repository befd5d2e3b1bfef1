package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Completes an lr.a completer with a list of results and then cancels the pending timeout task.
 * Success passes a copy of the list, with nulls dropped when ignoreNulls is set. Failure completes
 * with an empty list instead of propagating the throwable.
 */
public class CombineCallback implements Fe0 {
    public final lr.a completer;
    public final boolean ignoreNulls;
    public final ScheduledFuture timeoutFuture;

    public CombineCallback(boolean ignoreNulls, lr.a completer, ScheduledFuture timeoutFuture) {
        this.ignoreNulls = ignoreNulls;
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    public void complete(List list) {
        ArrayList arrayList = new ArrayList(list);
        if (this.ignoreNulls) {
            // Removes every null; for example [a, null, b, null] becomes [a, b].
            arrayList.removeAll(Collections.singleton(null));
        }
        this.completer.c(arrayList);
        // Cancels the timeout only after the completer has been given its value.
        this.timeoutFuture.cancel(true);
    }

    @Override
    public void b(Throwable throwable) {
        this.completer.c(Collections.unmodifiableList(Collections.emptyList()));
        this.timeoutFuture.cancel(true);
    }

    @Override
    public void a(Object result) {
        complete((List) result);
    }
}
