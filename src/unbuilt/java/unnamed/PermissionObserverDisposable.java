/*
 * Cleanup for the permission effect: d() calls the state's c with null, the same method the effect
 * called with the launcher.
 */
package unnamed;

public final class PermissionObserverDisposable implements tV  {
    public final LZ0 permissionState;


    public PermissionObserverDisposable(LZ0 permissionState) {
        this.permissionState = permissionState;
    }

    @Override
    public void d() {
        this.permissionState.c(null);
    }
}
