/*
 * Marker interface: a ListenerBase subtype that adds no members of its own.
 */
package unnamed;

public interface ResultListener extends ListenerBase {
}
