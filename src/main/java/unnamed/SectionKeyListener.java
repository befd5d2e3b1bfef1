/*
 * Callback that receives a section key together with its map of new values.
 */
package unnamed;

import java.util.HashMap;

public interface SectionKeyListener {
    void sectionForSectionKeyDidChange(String sectionKey, HashMap values);
}
