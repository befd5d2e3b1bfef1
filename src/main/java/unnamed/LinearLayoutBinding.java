/*
 * Abstract data binding that holds a LinearLayout and a TextView from one layout; the constructor
 * hands the binding arguments to ViewDataBinding and stores both views in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView titleView;

    public LinearLayoutBinding(Object component, View root, int localFieldCount, LinearLayout layout, TextView titleView) {
        super(component, root, localFieldCount);
        this.layout = layout;
        this.titleView = titleView;
    }
}
