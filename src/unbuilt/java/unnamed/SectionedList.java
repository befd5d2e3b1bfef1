/*
 * Maps a flat list index to its section, turns it into an index local to that section, and asks
 * the section's functions for the item or its key.
 */
package unnamed;

public abstract class SectionedList {

    public interface SectionItem {
        ItemFunction getContent();

        /**
         * Optional key for the section item.
         */
        ItemFunction getKey();
    }

    public abstract SectionIndex getSections();

    public final int getCount() {
        return getSections().size();
    }

    public final Object getItem(int index) {
        SectionIndex.Section section = getSections().get(index);
        // Example: a section starting at 5 and index 7 give local index 2.
        int localIndex = index - section.getStartIndex();
        SectionItem sectionItem = (SectionItem) section.getSectionItem();
        return sectionItem.getContent().invoke(localIndex);
    }

    public final Object getItemKey(int index) {
        SectionIndex.Section section = getSections().get(index);
        int localIndex = index - section.getStartIndex();
        SectionItem sectionItem = (SectionItem) section.getSectionItem();
        ItemFunction keyFunction = sectionItem.getKey();
        // A missing function or a null key falls back to a composite key built from the global
        // index, which stays distinct per position.
        if (keyFunction == null) {
            return ComposeKeys.createCompositeKey(index);
        }
        Object key = keyFunction.invoke(localIndex);
        if (key == null) {
            return ComposeKeys.createCompositeKey(index);
        }
        return key;
    }
}
