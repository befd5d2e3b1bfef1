/*
 * Ties a Compose view's composition to a lifecycle. An observer disposes the composition on
 * ON_DESTROY. The returned action removes that observer again, so the caller can detach early.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public abstract class DisposeCompositionKt {
    /**
     * Same as attachDisposeComposition.
     */
    public static final ClickAction attachDisposer(AbstractComposeView view, Lifecycle lifecycle) {
        return attachDisposeComposition(view, lifecycle);
    }

    public static final void onLifecycleEvent(AbstractComposeView view, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so the composition lives until destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
            view.disposeComposition();
        }
    }

    public static final ClickAction attachDisposeComposition(AbstractComposeView view, Lifecycle lifecycle) {
        // DESTROYED is the lowest lifecycle state, so this accepts every state except an already
        // destroyed lifecycle.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) > 0) {
            LifecycleEventObserver observer = (owner, event) -> onLifecycleEvent(view, owner, event);
            lifecycle.addObserver(observer);

            // Disposer that detaches the observer again
            final class RemoveObserver extends Lambda implements ClickAction {
                public RemoveObserver() {
                    super(0);
                }

                public final void removeObserver() {
                    lifecycle.removeObserver(observer);
                }

                @Override
                public Object invoke() {
                    removeObserver();
                    return KotlinUnit.INSTANCE;
                }
            }
            // Invoking the returned action removes only this observer and leaves the composition
            // intact.
            return new RemoveObserver();
        }
        // A destroyed lifecycle would never deliver ON_DESTROY, so attaching is refused.
        throw new IllegalStateException(("Cannot configure " + view + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle + "is already destroyed").toString());
    }
}
