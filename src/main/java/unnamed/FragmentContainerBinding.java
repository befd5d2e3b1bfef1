/*
 * Data-binding holder for a layout with three FragmentContainerView slots, a RelativeLayout and
 * one more view. The constructor passes the binding component, root and local field count to
 * ViewDataBinding. It then stores the five views in public final fields so callers reach them
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView firstFragmentContainer;

    public final FragmentContainerView secondFragmentContainer;

    public final FragmentContainerView thirdFragmentContainer;

    public final RelativeLayout relativeLayout;

    public final View auxiliaryView;

    public FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView firstFragmentContainer, FragmentContainerView secondFragmentContainer, FragmentContainerView thirdFragmentContainer, RelativeLayout relativeLayout, View auxiliaryView) {
        super(bindingComponent, root, localFieldCount);
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.thirdFragmentContainer = thirdFragmentContainer;
        this.relativeLayout = relativeLayout;
        this.auxiliaryView = auxiliaryView;
    }
}
