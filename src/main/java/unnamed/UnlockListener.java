/*
 * Callback contract for changes to disclaimer text, unlock action text and lock state, and for
 * failed unlock actions.
 */
package unnamed;

public interface UnlockListener {
    void disclaimerLabelTextDidChange(String str);

    void unlockActionDidFail(UnlockActionReason reason);

    void lockStateDidChange(LockState lockState);

    void unlockActionTextDidChange(String str);
}
