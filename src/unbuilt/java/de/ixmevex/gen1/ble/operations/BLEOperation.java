package de.ixmevex.gen1.ble.operations;

/**
 * One unit of work. BLEQueue calls execute() on its own thread, one operation at a time, in the
 * order queued.
 */
public interface BLEOperation {

    /**
     * execute the operation
     */
    void execute();

}
