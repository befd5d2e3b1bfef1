package androidx.databinding

import android.view.View
import com.vw.remote.R
import unnamed.FragmentEngineStartBinding
import unnamed.FragmentVehicleDashboardBinding

/**
 * The app's data-binding mapper (written by the data-binding build step in an Android build): the
 * binding class of each data-binding layout.
 */
class DataBinderMapperImpl : DataBinderMapper {
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.fragment_vehicle_dashboard -> FragmentVehicleDashboardBinding.bind(view)
        R.layout.fragment_selection -> unnamed.FragmentBinding(view)
        R.layout.item_selection -> unnamed.ItemBinding(view)
        R.layout.fragment_legal -> unnamed.LegalFragmentBinding(view)
        R.layout.fragment_engine_start -> FragmentEngineStartBinding.bind(view)
        else -> null
    }
}
