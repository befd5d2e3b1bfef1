/*
 * Reads add the offset to the index after checking it against subSize. Sublists are created
 * straight on the backing list rather than on this view. The internal array is whatever the
 * backing list returns.
 */
package unnamed;

// A view of backingList that starts at offset and holds subSize elements.
public final class OffsetSubList extends ImmutableList2 {

    public final ImmutableList2 backingList;
    public final transient int offset;
    public final transient int subSize;

    public OffsetSubList(ImmutableList2 backingList, int offset, int subSize) {
        this.backingList = backingList;
        this.offset = offset;
        this.subSize = subSize;
    }

    @Override
    public final int underlyingSize() {
        return this.backingList.offsetEnd() + this.offset + this.subSize;
    }

    @Override
    public final Object get(int index) {
        FU2.a(index, this.subSize, "index");
        // With offset 3 and subSize 4, get(2) passes the check against 4 and reads element 5 of
        // the backing list.
        return this.backingList.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.backingList.internalArray();
    }

    @Override
    public final int offsetEnd() {
        return this.backingList.offsetEnd() + this.offset;
    }

    @Override
    public final ImmutableList2 subList(int fromIndex, int toIndex) {
        FU2.c(fromIndex, toIndex, this.subSize);
        ImmutableList2 immutableList = this.backingList;
        int offset = this.offset;
        // Both bounds are shifted by the offset, so fromIndex 1 and toIndex 3 with offset 3 ask
        // the backing list for 4 to 6, and nested views never chain through this one.
        return immutableList.subList(fromIndex + offset, offset + toIndex);
    }

    @Override
    public final int size() {
        return this.subSize;
    }
}
