/*
 * Data-binding base that keeps the fragment container view and the coordinator layout from its
 * inflated layout. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores both views.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentCoordinatorBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout coordinatorLayout;

    public FragmentCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
    }
}
