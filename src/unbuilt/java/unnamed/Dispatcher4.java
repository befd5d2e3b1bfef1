/*
 * Connects an executor, an item source, a listener and a logger. start submits a task built by
 * StartTaskFactory, drainQueue passes every item from the source to the listener, and
 * publishResult hands a PublishTaskFactory object to the logger.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Executor;

public class Dispatcher4 {
    public final ItemEventListener processor;
    public final Executor executor;
    public final TaggedLogger reporter;
    public final Scheduler source;

    public Dispatcher4(Executor executor, Scheduler source, ItemEventListener processor, TaggedLogger log) {
        this.executor = executor;
        this.source = source;
        this.processor = processor;
        this.reporter = log;
    }

    public void start() {
        executor.execute(StartTaskFactory.create(this));
    }

    public static Object drainQueue(Dispatcher4 caller) {
        Iterator<WorkItem> items = ((Iterable<WorkItem>) caller.source.getItems()).iterator();

        while(items.hasNext()) {
            WorkItem item = items.next();
            // Each item is reported with the fixed second argument 1. drainQueue always returns
            // null.
            caller.processor.onItemChanged(item, 1);
        }

        return null;
    }

    public static void publishResult(Dispatcher4 caller) {
        caller.reporter.log(PublishTaskFactory.create(caller));
    }
}
