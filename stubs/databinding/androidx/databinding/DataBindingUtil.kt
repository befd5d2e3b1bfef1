// Stand-in for androidx.databinding's runtime (the databinding-runtime AAR, which the registry does
// not serve): DataBindingUtil.inflate and the ViewDataBinding base, handing the inflated view to
// the app's DataBinderMapperImpl, the class that the data-binding build step writes for an app.
// Only the members that the app's bindings call. Compiled with the main code.
package androidx.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The app's binding component (the data-binding build step writes it; no binding adapter here needs one). */
interface DataBindingComponent

/** The views of one layout, bound by a generated binding class. */
abstract class ViewDataBinding(val root: View) : BaseObservable() {
    /** The generated bindings' form: binding component, root, count of observed fields. */
    constructor(bindingComponent: Any?, root: View, localFieldCount: Int) : this(root)

    private var containingBinding: ViewDataBinding? = null
    private var rebindPending = false

    /** A generated binding applies its changed values to its views here. */
    protected open fun executeBindings() {}

    open fun hasPendingBindings(): Boolean = false

    open fun invalidateAll() {}

    protected open fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /** Applies the pending values now (an included layout's through the binding that holds it). */
    fun executePendingBindings() {
        containingBinding?.let { return it.executePendingBindings() }
        if (hasPendingBindings()) executeBindings()
    }

    /** Applies the pending values on the main thread once the root is attached (an included layout's through its holder). */
    protected fun requestRebind() {
        containingBinding?.let { return it.requestRebind() }
        synchronized(this) {
            if (rebindPending) return
            rebindPending = true
        }
        root.post {
            synchronized(this) { rebindPending = false }
            executePendingBindings()
        }
    }

    protected fun setContainedBinding(included: ViewDataBinding?) {
        included?.containingBinding = this
    }

    protected fun setRootTag(view: View) {
        view.tag = this
    }

    /** The layouts that a generated binding includes: per binding index, their names, indexes and layout ids. */
    class IncludedLayouts(bindingCount: Int) {
        internal val layouts = arrayOfNulls<Array<String>>(bindingCount)
        internal val indexes = arrayOfNulls<IntArray>(bindingCount)
        internal val layoutIds = arrayOfNulls<IntArray>(bindingCount)

        fun setIncludes(index: Int, layouts: Array<String>, indexes: IntArray, layoutIds: IntArray) {
            this.layouts[index] = layouts
            this.indexes[index] = indexes
            this.layoutIds[index] = layoutIds
        }
    }

    companion object {
        @JvmStatic
        protected fun safeUnbox(boxed: Boolean?): Boolean = boxed ?: false

        @JvmStatic
        protected fun executeBindingsOn(other: ViewDataBinding) {
            if (other.hasPendingBindings()) other.executeBindings()
        }

        /**
         * The views of a layout by binding index: a view tagged `layout/NAME_N` (the root) or `binding_N`
         * takes index N, one whose id is in viewsWithIds that id's index, and an included layout's root
         * (tagged `layout/NAME_0`) under a view with includes is bound through the mapper at its index.
         */
        @JvmStatic
        protected fun mapBindings(bindingComponent: DataBindingComponent?, root: View, numBindings: Int, includes: IncludedLayouts?, viewsWithIds: SparseIntArray?): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            mapBindings(root, bindings, includes, viewsWithIds, true)
            return bindings
        }

        private fun mapBindings(view: View, bindings: Array<Any?>, includes: IncludedLayouts?, viewsWithIds: SparseIntArray?, isRoot: Boolean) {
            val tag = view.tag as? String
            var index = when {
                isRoot && tag != null && tag.startsWith("layout") -> tag.substringAfterLast('_').toIntOrNull() ?: -1
                tag != null && tag.startsWith("binding_") -> tag.removePrefix("binding_").toIntOrNull() ?: -1
                else -> -1
            }
            if (index < 0 && viewsWithIds != null && view.id != View.NO_ID) index = viewsWithIds.get(view.id, -1)
            if (index >= 0 && bindings[index] == null) bindings[index] = view
            if (view !is ViewGroup) return
            val names = if (index >= 0) includes?.layouts?.get(index) else null
            var next = 0
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val childTag = child.tag as? String
                val k = if (names != null && childTag != null && childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    val name = childTag.substring("layout/".length, childTag.length - 2)
                    (next until names.size).firstOrNull { names[it] == name } ?: -1
                } else -1
                if (k >= 0) {
                    bindings[includes!!.indexes[index]!![k]] = DataBindingUtil.bind(child, includes.layoutIds[index]!![k])
                    next = k + 1
                } else {
                    mapBindings(child, bindings, includes, viewsWithIds, false)
                }
            }
        }
    }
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
        return bind(root, layoutId) as T
    }

    internal fun bind(root: View, layoutId: Int): ViewDataBinding? = mapper.getDataBinder(root, layoutId)
}
