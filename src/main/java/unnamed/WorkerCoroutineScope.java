/*
 * Provides one process-wide coroutine scope for background work, in which every coroutine shares
 * workerContext and so the same supervisor job. Because that job is a supervisor, a failing child
 * goes to the logging handler without cancelling its siblings, and cancelling the job from
 * getSupervisor cancels them all.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Single shared scope. Its context joins supervisor, the IO dispatcher, a CoroutineName WorkerScope and a
 * LoggingExceptionHandler.
 */
public final class WorkerCoroutineScope implements CoroutineScope {
   public static final WorkerCoroutineScope instance = new WorkerCoroutineScope();
   public static final CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
   /**
    * supervisor must stay declared above this line, because static fields initialise in order and
    * this expression reads it.
    */
   public static final CoroutineContext workerContext = WorkerCoroutineScope.supervisor.plus(Dispatchers.getIO()).plus(new CoroutineName("WorkerScope")).plus(new LoggingExceptionHandler(() -> uncaughtExceptionMessage()));

   public static final Object uncaughtExceptionMessage() {
      return "handleException(): Uncaught exception occurred in Worker coroutines.";
   }

   public final CompletableJob getSupervisor() {
      return supervisor;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return workerContext;
   }
}
