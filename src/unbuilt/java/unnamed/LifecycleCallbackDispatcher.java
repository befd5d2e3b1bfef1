/*
 * A Runnable that replays a LifecycleCallback's calls in a fixed order, up to the host's current
 * state. Each higher value of LifecycleHost.stateOf adds one more call, so a host at state 3 gets
 * the first three calls in sequence.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackDispatcher implements Runnable {

   public final LifecycleHost host;

   public final LifecycleCallback callback;

   public final String key;

   public LifecycleCallbackDispatcher(LifecycleHost host, LifecycleCallback callback, String key) {
      this.host = host;
      this.callback = callback;
      this.key = key;
   }

   @Override
   public final void run() {
      // The first call receives the Bundle stored under key in the host's saved state, or null
      // when the host has no saved state.
      if (LifecycleHost.stateOf(this.host) > 0) {
         LifecycleCallback target = this.callback;
         Bundle savedState;
         if (LifecycleHost.savedStateOf(this.host) != null) {
            String bundleKey = this.key;
            savedState = LifecycleHost.savedStateOf(this.host).getBundle(bundleKey);
         } else {
            savedState = null;
         }

         target.f(savedState);
      }

      // The checks use >=, so a later state also runs every earlier step. The state is read again
      // before each step.
      if (LifecycleHost.stateOf(this.host) >= 2) {
         this.callback.j();
      }

      if (LifecycleHost.stateOf(this.host) >= 3) {
         this.callback.h();
      }

      if (LifecycleHost.stateOf(this.host) >= 4) {
         this.callback.k();
      }

      if (LifecycleHost.stateOf(this.host) >= 5) {
         this.callback.g();
      }

   }
}
