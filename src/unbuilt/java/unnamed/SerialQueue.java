/*
 * Queues callbacks under one lock and runs them in arrival order against a task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Thread safe queue of callbacks that are drained one after another for a task.
 */
public final class SerialQueue {
  public Queue queue;
  public boolean draining;
  public final Object lock = new Object();

  public final void enqueue(TaskCallback action) {
    synchronized(this.lock) {
      if (this.queue == null) {
        this.queue = (Queue)(new ArrayDeque());
      }

      this.queue.add(action);
    }

  }

  /**
   * The draining flag lets only one caller run the loop. A concurrent drain returns at once, and
   * the active loop picks up anything enqueued meanwhile.
   */
  public final void drain(Task task) {

    TaskCallback action;
    synchronized(this.lock) {
      if (this.queue == null) {
        return;
      }

      if (this.draining) {
        return;
      }

      this.draining = true;
    }

    while(true) {

      synchronized(this.lock) {
        action = (TaskCallback)this.queue.poll();
        if (action == null) {
          this.draining = false;
          return;
        }
      }

      // Called outside the lock, so a callback can enqueue further work without blocking.
      action.handle(task);
    }

  }
}
