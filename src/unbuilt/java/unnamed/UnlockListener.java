package unnamed;

public interface UnlockListener {
    void disclaimerLabelTextDidChange(String str);

    void onUnlockError(UnlockError error);

    void onUnlockResult(UnlockResult result);

    void unlockActionTextDidChange(String str);
}
