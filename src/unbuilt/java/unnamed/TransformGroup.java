/*
 * Describes a named group node with position, scale, rotation, opacity and alpha values, plus
 * lists of items and child Base nodes. Callers can iterate its children as a read-only sequence.
 * Iteration goes through ChildIterator, which wraps the children list's own iterator and casts
 * each element to Base. equals and hashCode cover every field, using Float.compare for the floats.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TransformGroup extends Base implements Iterable, KMappedMarker {
    public final String name;
    public final float posX;
    public final float posY;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float opacity;
    public final float alpha;
    public final List items;
    public final List children;

    private static final class ChildIterator implements Iterator, KMappedMarker {
        public final Iterator iterator;

        /**
         * Reads the children through the static childrenOf accessor and takes a fresh iterator
         * each time, so every iterator() call starts from the first child.
         */
        public ChildIterator(TransformGroup transformGroup) {
            this.iterator = TransformGroup.childrenOf(transformGroup).iterator();
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public Base next() {
            // The cast assumes every element of children is a Base; any other element throws
            // ClassCastException here.
            return (Base) this.iterator.next();
        }

        @Override // java.util.Iterator
        public void remove() {
            // remove always throws, so iterating can never shrink the children list.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TransformGroup(String name, float posX, float posY, float scaleX, float scaleY, float rotation, float opacity, float alpha, List items, List children) {
        super(null);
        this.name = name;
        this.posX = posX;
        this.posY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.opacity = opacity;
        this.alpha = alpha;
        this.items = items;
        this.children = children;
    }

    public static final List childrenOf(TransformGroup transformGroup) {
        return transformGroup.children;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final int getChildCount() {
        return this.children.size();
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof TransformGroup)) {
            return false;
        }
        TransformGroup transformGroup = (TransformGroup) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the Float.hashCode calls in hashCode.
        return Intrinsics.areEqual(this.name, transformGroup.name) && Float.compare(this.posX, transformGroup.posX) == 0 && Float.compare(this.posY, transformGroup.posY) == 0 && Float.compare(this.scaleX, transformGroup.scaleX) == 0 && Float.compare(this.scaleY, transformGroup.scaleY) == 0 && Float.compare(this.rotation, transformGroup.rotation) == 0 && Float.compare(this.opacity, transformGroup.opacity) == 0 && Float.compare(this.alpha, transformGroup.alpha) == 0 && Intrinsics.areEqual(this.items, transformGroup.items) && Intrinsics.areEqual(this.children, transformGroup.children);
    }

    public final Base getChild(int index) {
        // Casts the same way as the iterator; an index outside 0 to getChildCount() - 1 throws
        // from List.get.
        return (Base) this.children.get(index);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 before each addition;
        // for example, two fields hashing to 1 and 2 give 1 * 31 + 2 = 33. name must be non-null,
        // or this throws.
        return (((((((((((((((((this.name.hashCode() * 31) + Float.hashCode(this.posX)) * 31) + Float.hashCode(this.posY)) * 31) + Float.hashCode(this.scaleX)) * 31) + Float.hashCode(this.scaleY)) * 31) + Float.hashCode(this.rotation)) * 31) + Float.hashCode(this.opacity)) * 31) + Float.hashCode(this.alpha)) * 31) + this.items.hashCode()) * 31) + this.children.hashCode();
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new ChildIterator(this);
    }

    public final List getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final float getPosY() {
        return this.posY;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getPosX() {
        return this.posX;
    }
}
