package de.ixmevex.gen1.ble.operations;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Worker thread that runs queued operations one by one in insertion order and waits on lock while
 * the queue is empty.
 */
public class BLEQueue extends Thread {

    private Queue<BLEOperation> operations = new ConcurrentLinkedQueue<>();
    private final Object lock = new Object();
    private volatile boolean running;
    private boolean destroyed;

    /**
     * await operations until a new operation is queued
     */
    private void awaitOperations() {
        synchronized (lock) {
            // The check runs under lock, and queue() notifies under the same lock, so an add that
            // comes after this check cannot be missed before wait().
            if (running && operations.isEmpty()) {
                try {
                    // Queue is empty, wait until next item is put into the
                    // queue
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the operations queue and terminates any more operations from running.
     */
    public void destroyQueue() {
        synchronized (lock) {
            destroyed = true;
            running = false;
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
            running = !destroyed;
        }

        // Queue loop
        while (running) {
            BLEOperation operation = operations.poll();
            if (operation != null) {
                // execute() runs on this thread, so an operation that blocks holds up every later
                // operation.
                operation.execute();
                continue;
            }
            awaitOperations();
        }
    }
}
