/*
 * Combines the futures from a collection of HP entries into one MK0 future that has a timeout.
 * allAsList wraps each entry's j() future with Ie0.j and builds an lr future whose attach step is
 * attachCompleter. attachCompleter joins the futures with Ie0.n, schedules the timeout, links
 * cancellation and attaches a CombineCallback. The timeout fires on the scheduled executor but
 * fails the completer on the plain executor. closeAll and runAllOrRollback apply e() and l()
 * across a list of entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureCombiner {

    public static MK0 allAsList(Collection collection, boolean ignoreNulls, long timeoutMillis, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        ArrayList arrayList = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            arrayList.add(Ie0.j(((HP) it.next()).j()));
        }
        // lr.a supplies the completer to the lambda and returns the future that completer
        // controls.
        return lr.a(completer -> attachCompleter(arrayList, scheduledExecutorService, executor, timeoutMillis, ignoreNulls, completer));
    }

    // Combines the futures, fails the completer after the timeout and cancels the combined future on cancellation.
    public static Object attachCompleter(List list, ScheduledExecutorService scheduledExecutorService, Executor executor, long timeoutMillis, boolean ignoreNulls, lr.a completer) {
        MK0 combined = Ie0.n(list);
        // The scheduled task only moves the work onto executor; failOnTimeout runs there.
        ScheduledFuture timeoutFuture = scheduledExecutorService.schedule(() -> {
            scheduleTimeout(executor, combined, completer, timeoutMillis);
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        // Cancelling the outer future cancels the combined one, which runs on executor.
        completer.a(() -> cancelFuture(combined), executor);
        Ie0.b(combined, new CombineCallback(ignoreNulls, completer, timeoutFuture), executor);
        return "surfaceList";
    }

    public static void cancelFuture(MK0 future) {
        future.cancel(true);
    }

    public static void closeAll(List<HP> list) {
        Iterator<HP> it = list.iterator();
        while (it.hasNext()) {
            it.next().e();
        }
    }

    public static void failOnTimeout(MK0 future, lr.a completer, long timeoutMillis) {
        // A combined future that has already finished makes the timeout a no-op, so a result
        // delivered in time is not overwritten.
        if (future.isDone()) {
            return;
        }
        // For example, with timeoutMillis 500 the message reads "Cannot complete surfaceList
        // within 500".
        completer.f(new TimeoutException("Cannot complete surfaceList within " + timeoutMillis));
        future.cancel(true);
    }

    // Calls l() on every entry; if one fails, calls e() on the ones that succeeded and rethrows.
    public static void runAllOrRollback(List<HP> list) throws HP.a {
        // The early return is needed because the do-while would otherwise read index 0 of an empty
        // list.
        if (list.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            do {
                list.get(i).l();
                i++;
            } while (i < list.size());
        } catch (HP.a exception) {
            // Steps back past the entry whose l() threw; for example, a failure at index 2 calls
            // e() on index 1 and then index 0.
            i--;
            while (i >= 0) {
                list.get(i).e();
                i--;
            }
            throw exception;
        }
    }

    public static void scheduleTimeout(final Executor executor, final MK0 future, final lr.a completer, final long timeoutMillis) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                FutureCombiner.failOnTimeout(future, completer, timeoutMillis);
            }
        });
    }
}
