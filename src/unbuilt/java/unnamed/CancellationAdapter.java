/*
 * Completion node that calls release on its Releasable when the job completes, whatever the cause,
 * and reports that it does not act on cancelling.
 */
package unnamed;

public final class CancellationAdapter extends CompletionNode {
   public final Releasable cancelSource;

   public CancellationAdapter(Releasable cancelSource) {
      this.cancelSource = cancelSource;
   }

   @Override
   public boolean isOnCancelling() {
      return false;
   }

   @Override
   public void onComplete(Throwable cause) {
      this.cancelSource.release();
   }
}
