package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects prefetch requests for lazy layout items and schedules single prefetches, all through a
 * replaceable item provider and one shared intervals object. collectItems runs the content builder
 * against a fresh ItemsCollector. Each index the builder adds becomes a request from the provider
 * current at that moment. Because the collector reads the provider on every add, setItemProvider
 * must be called before collectItems, or the returned list is empty.
 */
public final class LazyLayoutItems {
    public final Listener2 scope;
    public final Ed0 contentBuilder;
    public final TimeBlender intervals = new TimeBlender();
    public LazyLayoutItemProvider itemProvider;

    public LazyLayoutItems(Listener2 scope, Ed0 contentBuilder) {
        this.scope = scope;
        this.contentBuilder = contentBuilder;
    }

    public static final TimeBlender getIntervals(LazyLayoutItems items) {
        return items.intervals;
    }

    public final List collectItems() {
        Ed0 builder = this.contentBuilder;
        if (builder == null) {
            // With no content builder there is nothing to run, so an empty list is returned at
            // once.
            return CollectionUtilsKt.emptyList();
        }
        ItemsCollector itemsCollector = new ItemsCollector();
        builder.invoke(itemsCollector);
        return itemsCollector.getItems();
    }

    public final LazyLayoutItemProvider getItemProvider() {
        return this.itemProvider;
    }

    public final Listener2 getScope() {
        return this.scope;
    }

    public final void setItemProvider(LazyLayoutItemProvider lazyLayoutItemProvider) {
        this.itemProvider = lazyLayoutItemProvider;
    }

    /**
     * Returns the provider's handle when one exists. If the provider is unset or returns null, it
     * falls back to NoOpCallback.INSTANCE, so callers never receive null.
     */
    public final PrefetchHandle schedulePrefetch(int index, long constraints) {
        LazyLayoutItemProvider lazyLayoutItemProvider = this.itemProvider;
        if (lazyLayoutItemProvider != null) {
            PrefetchHandle handle = lazyLayoutItemProvider.schedulePrefetch(index, constraints, this.intervals);
            if (handle != null) {
                return handle;
            }
        }
        return NoOpCallback.INSTANCE;
    }

    public interface PrefetchHandle {
        void cancel();

        void onReady();
    }

    /**
     * Inner class, so it reads the outer instance's provider and intervals each time an item is
     * added instead of capturing them once.
     */
    public final class ItemsCollector implements ItemSink {
        public final List items = new ArrayList();

        public ItemsCollector() {
        }

        public final List getItems() {
            return this.items;
        }

        @Override // unnamed.ItemSink
        public void add(int index) {
            // Forwards to addItem, so the same provider check applies to indices added without
            // explicit constraints.
            addItem(index, androidx.compose.foundation.lazy.layout.c.a());
        }

        public void addItem(int index, long constraints) {
            LazyLayoutItemProvider itemProvider = LazyLayoutItems.this.getItemProvider();
            // Without a provider the index is silently dropped instead of queued; a provider set
            // later does not recover it.
            if (itemProvider == null) {
                return;
            }
            this.items.add(itemProvider.createPrefetchRequest(index, constraints, LazyLayoutItems.getIntervals(LazyLayoutItems.this)));
        }
    }
}
