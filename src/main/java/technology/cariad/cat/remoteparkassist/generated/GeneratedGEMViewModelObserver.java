package technology.cariad.cat.remoteparkassist.generated;

import java.util.HashMap;

/**
 * sectionData is a HashMap, so its iteration order does not follow cell order.
 */
public interface GeneratedGEMViewModelObserver {
    /**
     * Notifies the observer of changes in the section.
     * @param sectionKey Key of the section.
     * @param sectionData Section's cells and their content.
     */
    void sectionForSectionKeyDidChange(String sectionKey, HashMap<String, String> sectionData);
}
