/*
 * Holds one current value or error and pushes every change to registered listeners, each listener
 * on its own executor. setValue stores the new value in an AtomicReference shared with one
 * ListenerDispatcher per listener, bumps a version under lock and has each dispatcher schedule
 * itself. A dispatcher runs at most once at a time on its executor and keeps looping while the
 * version moves on. Errors sit in the same reference as ErrorState wrappers, so getTask and the
 * dispatchers tell them apart by type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractObservable implements ObservableSource {
   public final Object lock = new Object();
   public final AtomicReference value;
   /**
    * Counts changes and is guarded by lock. Each new value increments it, and dispatchers compare
    * against it to skip stale work.
    */
   public int version = 0;
   /**
    * True while one thread is pushing versions to dispatchers; other setters then only bump the
    * version and return.
    */
   public boolean dispatching = false;
   public final Map listenerMap = new HashMap();
   /**
    * Copy-on-write, so the dispatch loop can iterate outside lock while listeners are added or
    * removed.
    */
   public final CopyOnWriteArraySet dispatchers = new CopyOnWriteArraySet();

   /**
    * With isError true, initialValue must be a Throwable. It is stored wrapped in ErrorState, so
    * listeners receive it through onError.
    */
   public AbstractObservable(Object initialValue, boolean isError) {
      if (isError) {
         boolean isThrowable;
         if (initialValue instanceof Throwable) {
            isThrowable = true;
         } else {
            isThrowable = false;
         }

         ArgumentChecks.checkArgument(isThrowable, "Initial errors must be Throwable");
         this.value = new AtomicReference(AbstractObservable.ErrorState.ofError((Throwable)initialValue));
      } else {
         this.value = new AtomicReference(initialValue);
      }

   }

   @Override
   public void addListener(Executor executor, ObservableSource.Listener listener) {
      AbstractObservable.ListenerDispatcher dispatcher;
      // Registering the same listener again cancels and drops its old dispatcher first, so each
      // listener has one live dispatcher.
      synchronized(this.lock) {
         this.removeEntry(listener);
         dispatcher = new AbstractObservable.ListenerDispatcher(this.value, executor, listener);
         this.listenerMap.put(listener, dispatcher);
         this.dispatchers.add(dispatcher);
      }

      // Version 0 is above the new dispatcher's starting lastVersion of -1, so this always queues
      // a first delivery of the current value, outside the lock.
      dispatcher.schedule(0);
   }

   @Override
   public FutureResult getTask() {
      Object current = this.value.get();
      if (current instanceof AbstractObservable.ErrorState) {
         return FutureValues.failed(((AbstractObservable.ErrorState)current).getError());
      } else {
         return FutureValues.immediate(current);
      }
   }

   public final void removeEntry(ObservableSource.Listener observer) {
      AbstractObservable.ListenerDispatcher dispatcher = (AbstractObservable.ListenerDispatcher)this.listenerMap.remove(observer);
      if (dispatcher != null) {
         dispatcher.cancel();
         this.dispatchers.remove(dispatcher);
      }

   }

   @Override
   public void removeListener(ObservableSource.Listener observer) {
      synchronized(this.lock) {
         this.removeEntry(observer);
      }

   }

   public void setValue(Object nextValue) {
      this.dispatchValue(nextValue);
   }

   public final void dispatchValue(Object nextValue) {
      Iterator iterator;
      int currentVersion;
      synchronized(this.lock) {
         // The new value is stored even when it equals the old one; only the version bump and
         // dispatch are skipped.
         if (Objects.equals(this.value.getAndSet(nextValue), nextValue)) {
            return;
         }

         currentVersion = this.version + 1;
         this.version = currentVersion;
         // Another thread is already dispatching, and its loop below sees the raised version and
         // runs again.
         if (this.dispatching) {
            return;
         }

         this.dispatching = true;
         iterator = this.dispatchers.iterator();
      }

      while(true) {
         if (iterator.hasNext()) {
            ((AbstractObservable.ListenerDispatcher)iterator.next()).schedule(currentVersion);
            continue;
         }

         // Repeat while newer values arrived during dispatch.
         synchronized(this.lock) {
            // Example: a setter raises the version from 4 to 5 while this thread dispatches 4.
            // Here 5 != 4, so a fresh snapshot of dispatchers is taken and dispatched at version
            // 5.
            if (this.version == currentVersion) {
               this.dispatching = false;
               return;
            }

            iterator = this.dispatchers.iterator();
            currentVersion = this.version;
         }
      }
   }

   public abstract static class ErrorState {
      public static AbstractObservable.ErrorState ofError(Throwable throwable) {
         return new ErrorStateImpl(throwable);
      }

      public abstract Throwable getError();
   }

   public static final class ListenerDispatcher implements Runnable {
      /**
       * A sentinel that equals no real value, so the first run always delivers.
       */
      public static final Object UNSET = new Object();
      public final AtomicBoolean active = new AtomicBoolean(true);
      public final AtomicReference value;
      public final Executor executor;
      public final ObservableSource.Listener listener;
      public Object lastValue;
      public int lastVersion;
      public boolean scheduled;

      public ListenerDispatcher(AtomicReference value, Executor executor, ObservableSource.Listener listener) {
         this.lastValue = UNSET;
         this.lastVersion = -1;
         this.scheduled = false;
         this.value = value;
         this.executor = executor;
         this.listener = listener;
      }

      public void cancel() {
         this.active.set(false);
      }

      /**
       * Ignored after cancel or for a version not above lastVersion. A newer version that arrives
       * while a run is already scheduled only raises lastVersion, which the running loop picks up.
       */
      public void schedule(int version) {
         synchronized(this) {
            if (!this.active.get()) {
               return;
            }

            if (version <= this.lastVersion) {
               return;
            }

            this.lastVersion = version;
            if (this.scheduled) {
               return;
            }

            this.scheduled = true;
         }

         try {
            // If the executor rejects the task, scheduled is cleared so a later version can queue
            // again.
            this.executor.execute(this);
         } catch (Throwable e) {
            synchronized(this) {
               this.scheduled = false;
            }
         }
      }

      @Override
      public void run() {
         Object current;
         int currentVersion;
         synchronized(this) {
            if (!this.active.get()) {
               this.scheduled = false;
               return;
            }

            current = this.value.get();
            currentVersion = this.lastVersion;
         }

         while(true) {
            // A value equal to the last delivered one is not delivered again, even when the
            // version has changed.
            if (!Objects.equals(this.lastValue, current)) {
               this.lastValue = current;
               // Listener callbacks run outside the dispatcher lock, so schedule can record newer
               // versions meanwhile.
               if (current instanceof AbstractObservable.ErrorState) {
                  this.listener.onError(((AbstractObservable.ErrorState)current).getError());
               } else {
                  this.listener.onNewData(current);
               }
            }

            synchronized(this) {
               // Loops while schedule recorded a newer version during delivery, reading the latest
               // value each time; cancel ends the loop.
               if (currentVersion != this.lastVersion && this.active.get()) {
                  current = this.value.get();
                  currentVersion = this.lastVersion;
                  continue;
               }

               this.scheduled = false;
               return;
            }
         }
      }
   }
}
