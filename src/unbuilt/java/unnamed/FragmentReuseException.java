/*
 * Exception for an attempt to reuse a fragment under a previous ID; the message names both, and
 * the ID is kept in a field.
 */
package unnamed;

public final class FragmentReuseException extends FragmentException {
    public final String previousFragmentId;

    public FragmentReuseException(AppFragment appFragment, String string) {
        // The null checks run in a static helper because the super call has to come first; a null
        // fragment or ID throws before the message is built.
        super(checkedFragment(appFragment, string), "Attempting to reuse fragment " + appFragment + " with previous ID " + string);
        this.previousFragmentId = string;
    }

    private static AppFragment checkedFragment(AppFragment appFragment, String string) {
        Intrinsics.checkNotNullParameter((Object) appFragment, (String) "fragment");
        Intrinsics.checkNotNullParameter((Object) string, (String) "previousFragmentId");
        return appFragment;
    }
}
