/*
 * Marker interface that extends ContextMenuContentSet without adding methods of its own.
 */
package unnamed;

public interface StateSource extends ContextMenuContentSet {
}
