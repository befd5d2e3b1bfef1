/*
 * Shows a grid of scenarios in a bottom sheet, restores the stored selection once the grid has
 * laid out, and sends the user's choice when they confirm. onCreateView inflates the shared
 * binding and wires the confirm button. onViewCreated then registers with Tracker, attaches the
 * adapter and touch listener, and waits for layout. A touch marks one cell as selected. Confirming
 * applies the selection and disables the grid behind a loading state until Tracker calls onResult,
 * which restores the UI and either confirms the choice or shows a retry dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.vw.remote.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DialogManager.Tracker
import unnamed.ViewStyler.applyInsets

class ScenarioSheetFragment : ScenarioFragment(), Tracker.ProgressListener {

    /**
     * Assigned only in onCreateView; every other use assumes that has already run.
     */
    lateinit var binding: ScenarioSheetBinding

    override fun getOrCreateAdapter(): ScenarioSelectionCoverFlowAdapter? {
        // Reuses the stored adapter, otherwise creates one and stores it; returns null while the
        // fragment has no context.
        return adapter ?: context?.let { ScenarioItemAdapter(it).apply { adapter = this } }
    }

    override fun onBottomSheetShown(bottomSheetViewModel: BottomSheetType) {
    }

    override fun onEnabledChanged(enabled: Boolean) {
    }

    override fun onDismissed() {
    }

    override fun onBottomSheetHidden(bottomSheetViewModel: BottomSheetType) {
        // Counterpart of the hide in dismissSheet: this sheet reappears when another bottom sheet
        // is hidden.
        parentFragmentManager.beginTransaction().show(this@ScenarioSheetFragment).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lasts until onDestroy, not onDestroyView, so it outlives each view
        // instance.
        Tracker.instance().register(CoroutineScope(Dispatchers.Main), this)
        with(binding) {
            gridViewScenarioSelectionBottomSheet.adapter = adapter
            // With a null adapter the grid gets none and no touch listener is set.
            adapter?.setTouchListener(ScenarioTouchListener())
        }
        observeGridReady()
    }

    override fun showMessage(text: String, click: ClickAction?, vibrate: Boolean?) {}

    override fun dismissSheet() {
        parentFragmentManager.beginTransaction().hide(this).commit()
        // Arms another wait for layout so the stored selection is highlighted again on the next
        // layout pass.
        observeGridReady()
    }

    // Waits until the grid has laid out its children before restoring the selection.
    private fun observeGridReady() {
        // Tied to the view lifecycle, so the wait is cancelled if the view is destroyed before
        // layout finishes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.gridViewScenarioSelectionBottomSheet.awaitLayout()
            reloadScenarios()
        }
    }

    private fun closeSheet() {
        scenarioData()?.confirm()
    }

    private fun clearSelection() {
        // Only attached child views are reset; items without a child view keep whatever state
        // their view gets when it is bound.
        with(binding.gridViewScenarioSelectionBottomSheet) {
            (childCount - 1 downTo 0).forEach { childIndex -> getChildAt(childIndex)?.isSelected = false }
        }
    }

    private fun setItemsEnabled(enabled: Boolean) {
        with(binding.gridViewScenarioSelectionBottomSheet) {
            (childCount - 1 downTo 0).forEach { childIndex -> getChildAt(childIndex)?.isEnabled = enabled }
        }
    }

    private fun reloadScenarios() {
        // The referenced function takes non-null arguments, so it runs only when both a selected
        // scenario and an adapter exist.
        NullSafeInvoke.invokeIfNonNull(scenarioData()?.selectedScenario(), adapter, ::selectScenarioInAdapter)
    }

    private fun selectScenarioInAdapter(selectedScenario: ScenarioListEntry, coverFlowAdapter: ScenarioSelectionCoverFlowAdapter) {
        val index = coverFlowAdapter.indexOfItem(selectedScenario)
        // An index of -1 means the scenario is not in the adapter, so nothing is highlighted or
        // selected.
        if (index != -1) {
            with(binding.gridViewScenarioSelectionBottomSheet) {
                // Child indices are offset by the first visible position: with item 7 and
                // firstVisiblePosition 4, child 3 is marked. If the item has no child view,
                // getChildAt returns null and only selectPosition runs.
                getChildAt(index - firstVisiblePosition)?.isSelected = true
            }
            selectPosition(index)
        }
    }

    private fun onConfirmClick(view: View) {
        // The outcome arrives later through onResult, which ends the loading state.
        applySelection()
        setLoadingState(true)
    }

    private fun setLoadingState(inProgress: Boolean) {
        with(binding) {
            if (inProgress) {
                textViewScenarioSelectionBottomSheetButtonConfirm.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                loadingLabel.visibility = View.VISIBLE
                // Disables every attached cell while the request is pending.
                setItemsEnabled(enabled = false)
            } else {
                textViewScenarioSelectionBottomSheetButtonConfirm.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
                contentView.visibility = View.VISIBLE
                loadingLabel.visibility = View.INVISIBLE
                setItemsEnabled(enabled = true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scenario_sheet, container, false)
        binding.textViewScenarioSelectionBottomSheetButtonConfirm.setOnClickListener(::onConfirmClick)
        // Pads the confirm button for the bottom system inset.
        applyInsets(binding.textViewScenarioSelectionBottomSheetButtonConfirm, bottom = true)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Tracker.instance().unregister(this)
    }

    override fun onResult(success: Boolean) {
        // Clears every highlight first so that reloadScenarios leaves only the stored selection
        // marked.
        clearSelection()
        reloadScenarios()
        setLoadingState(false)
        // On success, closeSheet runs after applySelection returns; on failure, the grid stays
        // enabled behind the error dialog.
        if (success) applySelection().also { closeSheet() } else showErrorDialog()
    }

    override fun retryLoad() {
        reloadScenarios()
    }

    private fun showErrorDialog() {
        Tracker.show(
            BottomSheetType.BottomSheetTypeInfo(
                title = getString(R.string.scenario_info_not_sent), description = "",
                positiveButtonTitle = getString(R.string.scenario_btn_retry),
                negativeButtonTitle = getString(R.string.scenario_btn_cancel),
                onNegativeButtonClickAction = { Tracker.dismissAll() }
            )
        )
    }

    /**
     * Handles touches directly, so a cell is selected on ACTION_UP rather than through the grid's
     * item clicks.
     */
    private inner class ScenarioTouchListener : View.OnTouchListener {
        override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchedView.isPressed = true
                MotionEvent.ACTION_UP -> {
                    touchedView.isPressed = false
                    clearSelection()
                    touchedView.isSelected = true
                    // Converts the touched cell into its adapter position.
                    selectPosition(binding.gridViewScenarioSelectionBottomSheet.getPositionForView(touchedView))
                }
                MotionEvent.ACTION_CANCEL -> touchedView.isPressed = false
            }
            // Returning true consumes every event, so the cell's own onTouchEvent never runs.
            return true
        }
    }

    companion object {
        fun createInstance(): ScenarioSheetFragment {
            // Every instance created here starts in EngineStartState.
            return ScenarioSheetFragment().apply { state = EngineStartState() }
        }
    }
}
