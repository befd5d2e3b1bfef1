/*
 * Forwards each of the six lifecycle callbacks to every listener in its set, in the set's
 * iteration order. Each call iterates a snapshot of the CopyOnWriteArraySet. Listeners added or
 * removed during a callback take effect from the next callback, no ConcurrentModificationException
 * arises, and a listener added twice is called once. An exception from one listener stops the
 * remaining listeners for that callback.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class CompositeLifecycleListener implements LifecycleListener {
   /**
    * Declared public, so listeners are added to and removed from this set directly.
    */
   public final Set listeners = (Set)(new CopyOnWriteArraySet());

   @Override
   public void onCreate() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onCreate();
      }

   }

   @Override
   public void onStart() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onStart();
      }

   }

   @Override
   public void onResume() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onResume();
      }

   }

   @Override
   public void onPause() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onPause();
      }

   }

   @Override
   public void onStop() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onStop();
      }

   }

   @Override
   public void onDestroy() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onDestroy();
      }

   }
}
