/*
 * Merges the drive event and data source interfaces into one type with no members of its own.
 */
package unnamed;

public interface DriveStateCallbacks extends DriveEventSource, DataSource2 {
}
