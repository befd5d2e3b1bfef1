/*
 * Listener with two item callbacks, each taking a Q52 and an event type; the update callback also
 * takes a changed flag.
 */
package unnamed;

public interface ItemEventListener {
    void onItemChanged(Q52 i, int eventType);

    void onItemUpdated(Q52 i, int eventType, boolean changed);
}
