/*
 * Runnable that, under the owner's lock, passes the stored task to the owner's callback if one is
 * set.
 */
package unnamed;

public final class SyncedCallbackRunner implements Runnable {
   public final SyncedOwner owner;
   public final Task listener;

   public SyncedCallbackRunner(SyncedOwner owner, Task listener) {
      super();
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void run() {
      // Holding the lock across both the check and the call stops code that takes the same lock
      // from changing the callback between them.
      synchronized (SyncedOwner.getLock(this.owner)) {
         if (SyncedOwner.getCallback(this.owner) != null) {
            SyncedOwner.getCallback(this.owner).onComplete(this.listener);
         }
      }
   }
}
