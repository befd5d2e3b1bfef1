/*
 * RecyclerView view holder that also implements LifecycleOwner. It builds an androidx.lifecycle.n
 * object from itself lazily, on first use, and both mark methods pass
 * androidx.lifecycle.i.b.CREATED to that object's n method, ignoring their own arguments.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LifecycleViewHolder extends RecyclerView.E implements LifecycleOwner {
    public final Lazy lazyLifecycle;

    public LifecycleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        LifecycleViewHolder self_ = this;
        // The lazy initializer delays building the object until a mark method first needs it,
        // after the constructor has finished.
        this.lazyLifecycle = LazyFactory.lazy(() -> createLifecycleRegistry(self_));
    }

    private final androidx.lifecycle.n getLifecycleRegistry() {
        return (androidx.lifecycle.n) this.lazyLifecycle.getValue();
    }

    public static final androidx.lifecycle.n createLifecycleRegistry(LifecycleViewHolder holder) {
        return new androidx.lifecycle.n(holder);
    }

    public void markCreated(Object obj) {
        androidx.lifecycle.n lifecycleRegistry = getLifecycleRegistry();
        lifecycleRegistry.n(androidx.lifecycle.i.b.CREATED);
    }

    public void markCreatedWithPayload(Object obj, ViewModel3 payload) {
        androidx.lifecycle.n lifecycleRegistry = getLifecycleRegistry();
        lifecycleRegistry.n(androidx.lifecycle.i.b.CREATED);
    }
}
