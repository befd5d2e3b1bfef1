/*
 * Function applied to each interval of a lazy layout's interval list. It clips the interval to the
 * index range first..last and records a key for every item left. The shared key-to-index map gets
 * key to index, and the owner's items array gets the key at slot index minus the owner's start.
 */
package unnamed;

public final class ItemInitializer extends Lambda implements Function1 {

    public final int first;
    public final int last;
    public final MutableObjectIntMap keyToIndex;
    public final LazyIntervalItems owner;

    public ItemInitializer(int first, int last, MutableObjectIntMap keyToIndex, LazyIntervalItems owner) {
        super(1);
        this.first = first;
        this.last = last;
        this.keyToIndex = keyToIndex;
        this.owner = owner;
    }

    public final void initializeRange(IntervalList.Interval section) {
        Function1 key = ((LazyLayoutIntervalContent.Interval) section.getValue()).getKey();
        // Clips to the window; e.g. an interval starting at 10 with size 5 covers 10..14, and with
        // first 12 and last 20 only 12..14 are visited.
        int index = Math.max(this.first, section.getStartIndex());
        int end = Math.min(this.last, (section.getStartIndex() + section.getSize()) - 1);
        if (index <= end) {
            while (true) {
                // The key function takes a position local to the interval. When there is no key
                // function or it returns null, a default key built from the global index is used.
                Object obj = key == null ? null : key.invoke(index - section.getStartIndex());
                if (obj == null) {
                    obj = Lazy_androidKt.getDefaultLazyLayoutKey(index);
                }
                this.keyToIndex.set(obj, index);
                // The array is indexed from the owner's startIndex, so global index first goes
                // into slot 0.
                LazyIntervalItems.getItems(this.owner)[index - LazyIntervalItems.getStartIndex(this.owner)] = obj;
                if (index == end) {
                    return;
                } else {
                    index++;
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        initializeRange((IntervalList.Interval) obj);
        return Unit.INSTANCE;
    }
}
