/*
 * Interface adding no members of its own to State.
 */
package unnamed;

public interface ExtendedMarker extends State {}
