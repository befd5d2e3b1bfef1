package unnamed

import androidx.fragment.app.Fragment

/**
 * A fragment's tag is its class name: the controller adds it under this tag and the back stack
 * entry carries the same name (TermsFragment compares it with its class name).
 */
object FragmentTags {
    @JvmStatic
    fun tagFor(fragment: Fragment): String = fragment.javaClass.name

    @JvmStatic
    fun getFragmentTag(fragmentClass: Class<*>): String = fragmentClass.name
}
