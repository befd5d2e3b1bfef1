/*
 * Builds a TaskDispatcher from four providers, one each for an executor, a scheduler, an item
 * event listener and an event logger. get asks every provider for its value on each call, so each
 * call returns a new dispatcher. create and newHandler are static shortcuts that build the factory
 * and the dispatcher directly.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HandlerFactory implements HandlerProvider {

    public final ValueProvider executorProvider;

    public final ValueProvider schedulerProvider;

    public final ValueProvider repositoryProvider;

    public final ValueProvider loggerProvider;

    public HandlerFactory(ValueProvider executorProvider, ValueProvider schedulerProvider, ValueProvider repositoryProvider, ValueProvider loggerProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
    }


    @Override
    public TaskDispatcher get() {
        // The casts are checked only at run time, so a provider that returns the wrong type throws
        // ClassCastException here. The listener comes from repositoryProvider.
        return HandlerFactory.newHandler(
                (Executor) executorProvider.get(), (Scheduler) schedulerProvider.get(),
                (ItemEventListener) repositoryProvider.get(), (EventLogger) loggerProvider.get());
    }

    public static HandlerFactory create(ValueProvider executorProvider, ValueProvider schedulerProvider, ValueProvider repositoryProvider, ValueProvider loggerProvider) {
        return new HandlerFactory(executorProvider, schedulerProvider, repositoryProvider, loggerProvider);
    }

    public static TaskDispatcher newHandler(Executor executor, Scheduler scheduler, ItemEventListener repository, EventLogger logger) {
        return new TaskDispatcher(executor, scheduler, repository, logger);
    }

}
