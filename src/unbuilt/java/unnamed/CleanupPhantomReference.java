/*
 * Phantom reference that runs a cleanup action for its referent at most once. A shared registry
 * set serves as the record of which references are still pending.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomReference extends PhantomReference implements ResourceCleaner.Cleanable {
    /**
     * The constructor does not add this reference to registry, so the caller must add it, or
     * cleanup will find nothing to remove and never run the action.
     */
    public final Set registry;
    public final Runnable cleanupAction;

    public CleanupPhantomReference(Object referent, ReferenceQueue referenceQueue, Set registry, Runnable cleanupAction, ReferenceMarker marker) {
        super(referent, referenceQueue);
        this.registry = registry;
        this.cleanupAction = cleanupAction;
    }

    @Override
    public final void cleanup() {
        // only the first call that still finds this reference registered runs the action
        if (!registry.remove(this)) {
            return;
        }
        // The referent link is cleared before the action runs, and the action runs at most once
        // even if cleanup is called again.
        clear();
        cleanupAction.run();
    }
}
