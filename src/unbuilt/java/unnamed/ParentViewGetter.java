package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Function1 singleton that maps a View to its parent when that parent is itself a View.
 */
public final class ParentViewGetter extends FunctionBase implements Function1 {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    public ParentViewGetter() {
        super(1);
    }

    public final View getParentView(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        // A parent that is not a View, or no parent at all, gives null, which ends an upward walk.
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return getParentView((View) obj);
    }
}
