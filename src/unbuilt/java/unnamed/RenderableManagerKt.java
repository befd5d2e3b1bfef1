/*
 * Assigns a list of Filament material instances to a RenderableManager builder. Each non-null
 * entry gets the material slot equal to its position in the list.
 */
package unnamed;

import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;

import java.util.Iterator;
import java.util.List;

public abstract class RenderableManagerKt {

    public static final void setMaterialInstances(RenderableManager.Builder builder, List materialInstances) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(materialInstances, "materialInstances");
        Iterator it = materialInstances.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // If the counter has wrapped past the int maximum and gone negative,
            // throwIndexOverflow is called.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MaterialInstance materialInstance = (MaterialInstance) next;
            // Null entries are skipped but still use up an index, so later instances keep their
            // list positions; e.g. [a, null, b] sets slots 0 and 2.
            if (materialInstance != null) {
                builder.material(i, materialInstance);
            }
            i = i2;
        }
    }
}
