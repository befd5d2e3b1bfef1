/*
 * Marker subtype of Event with no members of its own.
 */
package unnamed;

public interface ScreenEvent extends Event {
}
