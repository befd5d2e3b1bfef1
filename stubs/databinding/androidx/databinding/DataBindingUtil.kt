// Stand-in for androidx.databinding's runtime (the databinding-runtime AAR, which the registry does
// not serve): DataBindingUtil.inflate and the ViewDataBinding base, handing the inflated view to
// the app's DataBinderMapperImpl, the class that the data-binding build step writes for an app.
// Compiled with the main code.
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The views of one layout, bound by a generated binding class. */
abstract class ViewDataBinding(val root: View) {
    /** The generated bindings' form: the binding component and the count of observed fields are not kept. */
    constructor(bindingComponent: Any?, root: View, localFieldCount: Int) : this(root)
}

/** Finds the binding class of a layout; the app's DataBinderMapperImpl is one. */
interface DataBinderMapper {
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding?
}

object DataBindingUtil {
    private val mapper: DataBinderMapper =
        Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
        @Suppress("UNCHECKED_CAST")
        return mapper.getDataBinder(root, layoutId) as T
    }
}
