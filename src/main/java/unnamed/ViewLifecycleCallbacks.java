/*
 * Three notifications, each passing the affected View: attached, detached and recycled.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallbacks {
    void onViewAttached(View view);
    void onViewDetached(View view);
    void onViewRecycled(View view);
}
