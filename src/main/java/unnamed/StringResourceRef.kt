/*
 * Function object that resolves a string resource id to text through the fragment's getString.
 */
package unnamed

import com.vw.remote.vehicledashboard.VehicleDashboardFragment

class StringResourceRef(private val fragment: VehicleDashboardFragment) : (Int) -> String {
    override fun invoke(i: Int): String = fragment.getString(i)
}
