/*
 * Wraps a Lock so that lock() waits in 50 ms attempts and runs a cancellation check after each
 * failed one, instead of blocking indefinitely. The second constructor supplies a new
 * ReentrantLock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CancellableLock extends LockWrapper {
   public final Runnable checkCancelled;
   public final Function1 interruptedExceptionHandler;

   public CancellableLock(Lock lock, Runnable checkCancelled, Function1 interruptedExceptionHandler) {
      super(lock);
      Intrinsics.h(lock, "lock");
      Intrinsics.h(checkCancelled, "checkCancelled");
      Intrinsics.h(interruptedExceptionHandler, "interruptedExceptionHandler");
      this.checkCancelled = checkCancelled;
      this.interruptedExceptionHandler = interruptedExceptionHandler;
   }

   public CancellableLock(Runnable checkCancelled, Function1 interruptedExceptionHandler) {
      this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
      Intrinsics.h(checkCancelled, "checkCancelled");
      Intrinsics.h(interruptedExceptionHandler, "interruptedExceptionHandler");
   }

   // Retries the lock every 50 ms, checking for cancellation between attempts.
   @Override
   public void lock() {
      while(true) {
         try {
            if (!this.getLock().tryLock(50L, TimeUnit.MILLISECONDS)) {
               // Runs only after a timed-out attempt; cancellation can end the loop only if this
               // Runnable throws.
               this.checkCancelled.run();
               continue;
            }
         } catch (InterruptedException e) {
            // An interrupt passes the exception to the handler, and lock() then returns without
            // another attempt.
            this.interruptedExceptionHandler.invoke(e);
         }

         return;
      }
   }
}
