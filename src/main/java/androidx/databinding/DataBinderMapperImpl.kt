/*
 * Resolves a layout resource id to the binding object for a view inflated from that layout, as the
 * data-binding library asks of its mapper. Each listed layout has one binding class; any other id
 * yields null.
 */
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
    /**
     * Chooses by layout id alone; the view is only handed on to the binding and is never inspected
     * here.
     */
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.fragment_vehicle_dashboard -> FragmentVehicleDashboardBinding.bind(view)
        R.layout.fragment_selection -> unnamed.FragmentBinding(view)
        R.layout.item_selection -> unnamed.ItemBinding(view)
        R.layout.fragment_legal -> unnamed.LegalFragmentBinding(view)
        R.layout.fragment_engine_start -> FragmentEngineStartBinding.bind(view)
        R.layout.view_correction -> unnamed.SheetLayoutBindingImpl(view)
        R.layout.view_drive_control -> unnamed.DriveControlBinding(view)
        R.layout.vw_piloted_parking_toolbar -> unnamed.ToolbarBinding(view)
        R.layout.vw_request_view -> unnamed.RequestViewBinding(view)
        R.layout.vw_parking_finished_info_view -> unnamed.FinishedInfoViewBinding(view)
        R.layout.item_finished_state -> unnamed.ItemFinishedStateBinding(view)
        // The last four layout bindings take a leading argument, passed as null here, before the
        // view; the others take the view alone or go through a static bind.
        R.layout.layout_vw_parking_grid -> unnamed.ParkingGridBinding(null, view)
        R.layout.layout_vw_remote_park_buttons -> unnamed.RemoteParkButtonsBinding(null, view)
        R.layout.layout_vw_pipa_progress -> unnamed.PipaProgressBinding(null, view)
        R.layout.layout_vw_pipa_progress_button -> unnamed.PipaProgressButtonBinding(null, view)
        R.layout.fragment_scenario_sheet -> unnamed.ScenarioSheetBinding(view)
        else -> null
    }
}
