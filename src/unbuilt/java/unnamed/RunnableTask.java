/*
 * Packs an owner, request, listener and output into a Runnable whose run passes all four unchanged
 * to the static TaskRunner.runTask, on whatever thread runs it; create is a factory equal to
 * calling the constructor.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final TaskRunner owner;
    public final TaskRequest request;
    public final TaskListener listener;
    public final Output executor;

    public RunnableTask(TaskRunner owner, TaskRequest request, TaskListener listener, Output executor) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
        this.executor = executor;
    }

    public static Runnable create(TaskRunner owner, TaskRequest request, TaskListener listener, Output executor) {
        return new RunnableTask(owner, request, listener, executor);
    }

    @Override
    public void run() {
        TaskRunner.runTask(owner, request, listener, executor);
    }
}
