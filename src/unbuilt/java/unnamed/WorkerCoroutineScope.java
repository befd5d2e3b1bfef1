package unnamed;

/**
 * Single shared scope. Its context joins supervisor, nV.b(), a VJ labelled WorkerScope and a
 * LoggingExceptionHandler.
 */
public final class WorkerCoroutineScope implements XJ {
   public static final WorkerCoroutineScope instance = new WorkerCoroutineScope();
   public static final uv0 supervisor = JW1.b(null, 1, null);
   public static final HJ workerContext = WorkerCoroutineScope.supervisor.plus(nV.b()).plus(new VJ("WorkerScope")).plus(new LoggingExceptionHandler(() -> uncaughtExceptionMessage()));

   public static final Object uncaughtExceptionMessage() {
      return "handleException(): Uncaught exception occurred in Worker coroutines.";
   }

   public final uv0 getSupervisor() {
      return supervisor;
   }

   @Override
   public HJ getCoroutineContext() {
      return workerContext;
   }
}
