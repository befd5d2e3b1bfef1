/*
 * Forwards ViewStructure calls through a shared INSTANCE with no logic of its own. Each method
 * returns or does exactly what the ViewStructure method it wraps does.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE;

    static {
        ViewStructureHelper viewStructureHelper;
        INSTANCE = viewStructureHelper = new ViewStructureHelper();
    }

    public final int addChildCount(ViewStructure viewStructure, int count) {
        // Returns the index of the first child slot added, which callers then fill through
        // newChild.
        return viewStructure.addChildCount(count);
    }

    public final ViewStructure newChild(ViewStructure viewStructure, int index) {
        return viewStructure.newChild(index);
    }

    public final void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void setId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
        viewStructure.setId(id, packageName, typeName, entryName);
    }
}
