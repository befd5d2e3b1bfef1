/*
 * Runs caller-supplied functions on one of three Android looper threads: two background
 * HandlerThreads that the constructor starts, and the process main thread. Each post method wraps
 * the function in a new Runnable and posts it with a delay. If the handler refuses the post, it
 * logs the failure. It then returns a CancelHandle whose action removes that same Runnable from
 * the same handler. shutdown and close quit the two background threads but leave the main looper
 * running, so after shutdown only main-thread posts still reach a live queue.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadDispatcher implements RpaTaskDispatcher, Closeable {
   public final HandlerThread rpaThread;
   public final Handler rpaHandler;
   public final HandlerThread ioThread;
   public final Handler ioHandler;
   public final Handler mainHandler;

   public ThreadDispatcher() {
      // Each thread is started before getLooper is called, because a HandlerThread that has not
      // started has no looper to hand to its Handler.
      HandlerThread rpa = new HandlerThread("RPA");
      rpa.start();
      this.rpaThread = rpa;
      this.rpaHandler = new Handler(this.rpaThread.getLooper());
      HandlerThread io = new HandlerThread("RPA_IO");
      io.start();
      this.ioThread = io;
      this.ioHandler = new Handler(this.ioThread.getLooper());
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   @Override
   public void shutdown() {
      RemoteParkAssistLog.log$default(this, null, ThreadDispatcher::shutdownMessage, 1, null);
      // quit drops every queued task, delayed ones included, without running them, and later posts
      // to these handlers are refused.
      this.rpaThread.quit();
      this.ioThread.quit();
   }

   public static final String shutdownMessage() {
      return "cancelAllDispatchJobs()";
   }

   @Override
   public void close() {
      RemoteParkAssistLog.log$default(this, null, ThreadDispatcher::closeMessage, 1, null);
      // close only adds its own log line before delegating, so both paths end in the same quit
      // calls.
      this.shutdown();
   }

   public static final String closeMessage() {
      return "close()";
   }

   @Override
   public CancelHandle postToRpaThread(long delayMs, Function0<Unit> function) {
      Intrinsics.checkNotNullParameter(function, "function");
      // A fresh Runnable per post lets removeCallbacks in the returned handle cancel just this
      // post, even if the same function was posted several times.
      final Runnable task = () -> runRpaTask(function);
      // postDelayed returns false once the looper is quitting; the handle is still returned, and
      // cancelling it then finds nothing to remove.
      if (!this.rpaHandler.postDelayed(task, delayMs)) {
         RemoteParkAssistLog.log$default(this, null, ThreadDispatcher::rpaDispatchFailedMessage, 1, null);
      }

      final ThreadDispatcher dispatcher = this;
      return new CancelHandle(() -> cancelRpaTask(dispatcher, task));
   }

   public static final void runRpaTask(Function0<Unit> function) {
      function.invoke();
   }

   public static final String rpaDispatchFailedMessage() {
      return "dispatchToRPAThread(): failed! Dispatcher already closed.";
   }

   public static final Unit cancelRpaTask(ThreadDispatcher dispatcher, Runnable task) {
      dispatcher.rpaHandler.removeCallbacks(task);
      return Unit.INSTANCE;
   }

   @Override
   public CancelHandle postToIoThread(long delayMs, Function0<Unit> function) {
      Intrinsics.checkNotNullParameter(function, "function");
      final Runnable task = () -> runIoTask(function);
      if (!this.ioHandler.postDelayed(task, delayMs)) {
         RemoteParkAssistLog.log$default(this, null, ThreadDispatcher::ioDispatchFailedMessage, 1, null);
      }

      final ThreadDispatcher dispatcher = this;
      return new CancelHandle(() -> cancelIoTask(dispatcher, task));
   }

   public static final void runIoTask(Function0<Unit> function) {
      function.invoke();
   }

   public static final String ioDispatchFailedMessage() {
      return "dispatchToIOThread(): failed! Dispatcher already closed.";
   }

   public static final Unit cancelIoTask(ThreadDispatcher dispatcher, Runnable task) {
      dispatcher.ioHandler.removeCallbacks(task);
      return Unit.INSTANCE;
   }

   @Override
   public CancelHandle postToMainThread(long delayMs, Function0<Unit> function) {
      Intrinsics.checkNotNullParameter(function, "function");
      final Runnable task = () -> runMainTask(function);
      // The main looper is never quit by this class, so posts here keep working after shutdown.
      if (!this.mainHandler.postDelayed(task, delayMs)) {
         RemoteParkAssistLog.log$default(this, null, ThreadDispatcher::mainDispatchFailedMessage, 1, null);
      }

      final ThreadDispatcher dispatcher = this;
      return new CancelHandle(() -> cancelMainTask(dispatcher, task));
   }

   public static final void runMainTask(Function0<Unit> function) {
      function.invoke();
   }

   public static final String mainDispatchFailedMessage() {
      return "dispatchToMainThread(): failed!";
   }

   public static final Unit cancelMainTask(ThreadDispatcher dispatcher, Runnable task) {
      dispatcher.mainHandler.removeCallbacks(task);
      return Unit.INSTANCE;
   }
}
