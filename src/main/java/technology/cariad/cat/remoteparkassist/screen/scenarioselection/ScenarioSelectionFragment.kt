/*
 * A fragment that shows the scenario carousel and a touch target, and links the carousel to the
 * scenario controller inherited from ScenarioFragment. onCreateView finds both views. It gives the
 * touch target a release listener, and gives the carousel the adapter and a selection listener.
 * Carousel selections inside the adapter's range go to selectScenarioAt. Controller updates and
 * failed results re-apply the current scenario and scroll the carousel to it, while a successful
 * result calls proceed.
 */
package technology.cariad.cat.remoteparkassist.screen.scenarioselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import unnamed.EngineStartState
import unnamed.IdResources
import unnamed.LayoutIds
import unnamed.ScenarioFragment
import unnamed.ScenarioItemAdapter
import unnamed.ScenarioSelectionCoverFlowAdapter

open class ScenarioSelectionFragment : ScenarioFragment() {
    private var coverFlowView: ScenarioSelectionCoverFlowView? = null
    open var touchTargetView: View? = null
    /**
     * Returns false even after handling release, so the view still gets the event.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        var intercepted = false
        if (event.action == MotionEvent.ACTION_UP) {
            onTouchTargetReleased()
            v.performClick()
        }
        intercepted
    }
    private val coverFlowListener = object : ScenarioSelectionCoverFlowView.OnItemSelectedListener {
        // Positions at or beyond the adapter's count are dropped, including the 0 sent when the
        // row is empty.
        override fun onItemSelected(position: Int) {
            coverFlowAdapter()?.let { adapter ->
                if (position < adapter.count) {
                    selectScenarioAt(position)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.scenarioSelectionFragment, container, false)
        touchTargetView = view.findViewById(IdResources.touchTarget)
        touchTargetView?.setOnTouchListener(touchListener)
        coverFlowView = view.findViewById(IdResources.coverFlow)
        setupCoverFlow(coverFlowView)
        return view
    }

    override fun onDestroyView() {
        coverFlowView?.removeListener(coverFlowListener)
        super.onDestroyView()
    }

    override fun onEnabledChanged(enabled: Boolean) {}

    override fun createAdapter(): ScenarioSelectionCoverFlowAdapter? {
        // A ScenarioItemAdapter is built only before onCreateView has set coverFlowView and while
        // a context exists; otherwise the adapter already set is returned.
        if (coverFlowView == null && context != null) {
            setCoverFlowAdapter(ScenarioItemAdapter(requireContext()))
        }
        return coverFlowAdapter()
    }

    override fun onSelectionUpdated() {
        selectCurrentItem()
    }

    open fun setupCoverFlow(coverFlowView: ScenarioSelectionCoverFlowView?) {
        coverFlowView?.setAdapter(coverFlowAdapter())
        coverFlowView?.addListener(coverFlowListener)
    }

    override fun onResult(success: Boolean) {
        if (success) {
            scenarioController()?.proceed()
        } else {
            selectCurrentItem()
        }
    }

    open fun selectCurrentItem() {
        // Does nothing when there is no controller or no current scenario.
        val currentScenario = scenarioController()?.currentScenario() ?: return
        scenarioController()?.setScenario(currentScenario)
        coverFlowAdapter()?.let { adapter ->
            val index = adapter.indexOfItem(currentScenario)
            // scrollToItem does not notify listeners, so this does not loop back into
            // selectScenarioAt.
            coverFlowView?.scrollToItem(index, true)
        }
    }

    companion object {
        fun create(): ScenarioSelectionFragment {
            val fragment = ScenarioSelectionFragment()
            // New fragments start in EngineStartState.
            fragment.state = EngineStartState()
            return fragment
        }
    }
}
