/*
 * Runs BLE operations one at a time on its own thread, in the order they were queued. queue adds
 * to a concurrent queue and then notifies a shared lock. run polls and executes operations while
 * isRunning holds, and waits on that lock when the queue is empty. destroyQueue clears both flags,
 * drops pending operations and wakes the waiting thread so the loop can end.
 */
package technology.cariad.cat.gen1.ble.operations;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BLEQueue extends Thread {

    private Queue<BLEOperation> operations = new ConcurrentLinkedQueue<>();
    private final Object lock = new Object();

    private volatile boolean isRunning;
    private boolean isDestroyed;

    @SuppressWarnings("CatchMayIgnoreException")
    private void waitForNewOperations() {
        synchronized (lock) {
            // The emptiness check runs under the same lock that queue takes to notify. An
            // operation added just after the check is therefore still signalled, because its
            // notify waits until wait has released the lock.
            if (isRunning && operations.isEmpty()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // ToDo: Handle Exception
                    e.printStackTrace();
                }
            }
        }
    }

    public void destroyQueue() {
        synchronized (lock) {
            isDestroyed = true;
            isRunning = false;
            operations.clear();
            lock.notify();
        }
    }

    public void queue(BLEOperation operation) {
        operations.add(operation);

        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void run() {
        super.run();

        synchronized (lock) {
            // isRunning is derived from isDestroyed under the lock, so if destroyQueue is called
            // before the thread starts, the loop never runs.
            isRunning = !isDestroyed;
        }

        while (isRunning) {
            BLEOperation operation = operations.poll();

            if (operation != null) {
                operation.execute();
            } else {
                waitForNewOperations();
            }
        }
    }

}
