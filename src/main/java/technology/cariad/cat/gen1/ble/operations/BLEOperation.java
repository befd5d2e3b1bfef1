/*
 * Defines the single unit of work that BLEQueue runs: one execute call per queued operation.
 */
package technology.cariad.cat.gen1.ble.operations;

public interface BLEOperation {
    void execute();
}
