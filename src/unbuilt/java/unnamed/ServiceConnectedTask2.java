/*
 * Under the owner's lock, registers the connection as pending, counts one more connection, then
 * has the owner run the callback task.
 */
package unnamed;

public final class ServiceConnectedTask2 extends ConnectionTask {
    public final ServiceBridge owner;
    public final CompletableTask connection;
    public final ConnectionTask callback;

    public ServiceConnectedTask2(ServiceBridge owner, CompletableTask task, CompletableTask connection, ConnectionTask callback) {
        super(task);
        this.owner = owner;
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        synchronized (ServiceBridge.getLock(this.owner)) {
            ServiceBridge.addPendingTask(this.owner, this.connection);
            // getAndIncrement returns the previous count: the first execution sees 0 and stays
            // silent, and later ones see 1 or more and log. The count rises on every execution
            // either way.
            if (ServiceBridge.getConnectionCount(this.owner).getAndIncrement() > 0) {
                ServiceBridge.getLogger(this.owner).log("Already connected to the service.");
            }
            ServiceBridge.runTask(this.owner, this.callback);
        }
    }
}
