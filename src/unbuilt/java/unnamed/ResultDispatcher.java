/*
 * Hands results to callbacks either at once or through a dispatcher. Each of the four methods
 * calls the handler directly on the calling thread when the dispatcher equals
 * BackgroundTasks.IMMEDIATE. Otherwise it passes a ClickAction to DispatchUtils.dispatch, and that
 * action's invoke runs the handler. succeedWith wraps the data in Success and failWith wraps it in
 * Failure. completeWith passes the raw data, and deliverResult forwards a Result it is given.
 */
package unnamed;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public abstract class ResultDispatcher {
    public static final void succeedWith(Object data, Dispatcher dispatcher, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        // A null dispatcher does not equal IMMEDIATE, so it takes the dispatch path.
        if (Intrinsics.areEqual(dispatcher, BackgroundTasks.IMMEDIATE)) {
            resultHandler.invoke(new Success(data));
        } else {
            // The Success is built before dispatching, so the posted action delivers a value that
            // already exists and does not wrap it again later.
            Result result = new Success(data);
            DispatchUtils.dispatch(dispatcher, new ClickAction() {

                public final void deliver() {
                    resultHandler.invoke(result);
                }

                @Override
                public Object invoke() {
                    // invoke returns KotlinUnit.INSTANCE to meet the function type's return value;
                    // the handler's own result is discarded.
                    this.deliver();
                    return KotlinUnit.INSTANCE;
                }
            });
        }

    }

    public static final void failWith(Object data, Dispatcher dispatcher, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        if (Intrinsics.areEqual(dispatcher, BackgroundTasks.IMMEDIATE)) {
            resultHandler.invoke(new Failure(data));
        } else {
            // The Failure is built on the calling thread; only the handler call is deferred.
            Result result = new Failure(data);
            DispatchUtils.dispatch(dispatcher, new ClickAction() {

                @Override
                public Object invoke() {
                    this.deliver();
                    return KotlinUnit.INSTANCE;
                }

                public final void deliver() {
                    resultHandler.invoke(result);
                }
            });
        }

    }

    public static final void completeWith(Object data, Dispatcher dispatcher, Function1 completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        if (Intrinsics.areEqual(dispatcher, BackgroundTasks.IMMEDIATE)) {
            // The data is not null-checked and reaches the completion unchanged, null included.
            completion.invoke(data);
        } else {
            DispatchUtils.dispatch(dispatcher, new ClickAction() {

                public final void deliver() {
                    completion.invoke(data);
                }

                @Override
                public Object invoke() {
                    this.deliver();
                    return KotlinUnit.INSTANCE;
                }
            });
        }

    }

    public static final void deliverResult(Result result, Dispatcher dispatcher, Function1 resultHandler) {
        // Both arguments are checked before any dispatch, so a null fails in the caller and not
        // later on the dispatcher.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        if (Intrinsics.areEqual(dispatcher, BackgroundTasks.IMMEDIATE)) {
            resultHandler.invoke(result);
        } else {
            DispatchUtils.dispatch(dispatcher, new ClickAction() {

                @Override
                public Object invoke() {
                    this.deliver();
                    return KotlinUnit.INSTANCE;
                }

                public final void deliver() {
                    resultHandler.invoke(result);
                }
            });
        }

    }
}
