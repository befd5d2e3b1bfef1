/*
 * Render target that forwards to a replaceable delegate and records every context it hands out.
 * getContext asks the delegate for a context and records it. disposeAll renders each recorded
 * context through the current delegate and clears the record, and setDelegate runs disposeAll
 * first, so contexts taken from the old delegate go back to it before the swap.
 */
package unnamed;

public final class DelegatingGraphicsContext implements RenderTarget {
    public RenderTarget delegate;
    public ObjectArrayList pendingContexts;

    @Override
    public void render(GraphicsContext gg) {
        RenderTarget renderTarget = this.delegate;
        if (renderTarget != null) {
            renderTarget.render(gg);
        }
    }

    @Override
    public GraphicsContext getContext() {
        RenderTarget delegate = this.delegate;
        if (!(delegate != null)) {
            Preconditions.fail("GraphicsContext not provided");
        }
        GraphicsContext context = delegate.getContext();
        ObjectArrayList contextsList = this.pendingContexts;
        if (contextsList == null) {
            // The list is created lazily, holding the first context handed out.
            this.pendingContexts = ObjectArrayListFactory.of(context);
        } else {
            contextsList.add(context);
        }
        return context;
    }

    public final RenderTarget getDelegate() {
        return delegate;
    }

    public final void disposeAll() {
        ObjectArrayList list = this.pendingContexts;
        if (list != null) {
            Object[] data = list.elements;
            int size = list.size;
            for (int i = 0; i < size; i++) {
                Object obj = data[i];
                GraphicsContext context = (GraphicsContext) obj;
                render(context);
            }
            list.clear();
        }
    }

    public final void setDelegate(RenderTarget delegate) {
        disposeAll();
        this.delegate = delegate;
    }
}
