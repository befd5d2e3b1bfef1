/*
 * Adds no members of its own; it only extends CameraSupportChecker.
 */
package unnamed;

public interface MarkerInterface extends CameraSupportChecker {}
