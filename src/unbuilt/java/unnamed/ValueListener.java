/*
 * Callback for a changed value, a current value, or a CJ0 owner.
 */
package unnamed;

public interface ValueListener {
    void onChange(Object value);

    void onOwner(CJ0 owner);

    void onValue(Object value);
}
