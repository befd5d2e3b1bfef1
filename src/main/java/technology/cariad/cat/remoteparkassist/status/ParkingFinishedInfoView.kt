/*
 * A status panel with a toggle button that shows or hides a list of finished states that
 * succeeded. updateFinishedItems filters the map values down to successful FinishedState entries,
 * feeds them to the list adapter, and hides the details when none are left. The button is visible
 * only when the parent is visible and there is at least one success. The two flags come from
 * separate calls and are combined in one place.
 */
package technology.cariad.cat.remoteparkassist.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import unnamed.FinishedState
import unnamed.FinishedStateAdapter
import unnamed.IdResources
import unnamed.LayoutIds
import unnamed.ParkingFinishedInfoBaseView

class ParkingFinishedInfoView : ParkingFinishedInfoBaseView {

    /**
     * Combined with hasFinishedItems in updateButtonVisibility; each setter updates one flag.
     */
    private var isParentVisible = false
    private var hasFinishedItems = false

    private val adapter = FinishedStateAdapter()
    private var toggleButton: ImageButton? = null
    private var detailsContainer: ViewGroup? = null
    private var recyclerView: RecyclerView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    override fun setParentVisible(parentVisible: Boolean) {
        isParentVisible = parentVisible
        updateButtonVisibility()
    }

    override fun setToggleVisible(visible: Boolean) {
        // Sets the button directly; the next setParentVisible or updateFinishedItems call
        // overwrites this.
        toggleButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun updateFinishedItems(finishedStateMap: HashMap<*, *>) {
        val values = finishedStateMap.values.toList()
        val listOfSuccess = ArrayList<FinishedState>()
        for (value in values) {
            // Each value must be a FinishedState or the cast throws; keys are ignored, and the
            // order follows HashMap iteration.
            val finishedState = value as FinishedState
            if (finishedState.isSuccessful()) {
                listOfSuccess.add(finishedState)
            }
        }
        adapter.setItems(listOfSuccess)

        // Details are forced hidden only when the list is empty; a non-empty update leaves them as
        // they were.
        if (listOfSuccess.isEmpty()) detailsContainer?.visibility = View.INVISIBLE
        hasFinishedItems = listOfSuccess.isNotEmpty()
        updateButtonVisibility()
    }

    private fun updateButtonVisibility() {
        // INVISIBLE keeps the button's layout space.
        toggleButton?.visibility = if (isParentVisible && hasFinishedItems) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleDetails() {
        detailsContainer?.visibility = if (detailsContainer?.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

    private fun initView(context: Context) {
        inflate(context, LayoutIds.parkingFinishedInfoView, this)
        toggleButton = findViewById(IdResources.finishedToggleButton)
        toggleButton?.setOnClickListener { onToggleClicked(it) }
        // Looked up through rootView, so the search covers the whole view hierarchy rather than
        // only this view's children.
        detailsContainer = rootView.findViewById(IdResources.finishedDetailsContainer)
        recyclerView = rootView.findViewById(IdResources.finishedRecyclerView)
        recyclerView?.setAdapter(adapter)
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    private fun onToggleClicked(view: View) {
        toggleDetails()
    }
}
