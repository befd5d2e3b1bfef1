/*
 * Shows the remaining finish-up items after parking as a vertical RecyclerView. bind stores the
 * InfoViewModel, shows the list only for maneuver parking and fills an adapter with every finished
 * state. showFinishedStates then registers this view as a FinishedStatesListener, and each
 * finishedStatesDidChange pushes a filtered map into that adapter. setInProgress marks the
 * WINDOWS_CLOSED row as busy, and onDetach unregisters the listener.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.FinishedInfoViewBinding
import unnamed.FinishedState
import unnamed.FinishedStateKey
import unnamed.FinishedStatesListener
import unnamed.InfoViewModel
import unnamed.ItemFinishedStateBinding
import com.vw.remote.R
import unnamed.StringIds

class VWParkingFinishedInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr),
    FinishedStatesListener {
    private val binding: FinishedInfoViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.vw_parking_finished_info_view,
        this,
        true
    )

    var viewModel: InfoViewModel? = null
    private var adapter: FinishedStatesAdapter? = null
    private var isManeuverParking = false

    /**
     * Call after bind; with no view model, nothing is registered and no callbacks arrive.
     */
    fun showFinishedStates() {
        viewModel?.addListener(this, true)
    }

    /**
     * This has no effect before bind creates the adapter, and the next finishedStatesDidChange
     * resets the flag to false.
     */
    fun setInProgress(isManeuverInProgress: Boolean) {
        adapter?.setInProgress(isManeuverInProgress)
    }

    /**
     * This pairs with showFinishedStates and unregisters from whichever view model is current, so
     * unregister before bind swaps in another model.
     */
    fun onDetach() {
        viewModel?.removeListener(this)
    }

    fun bind(newViewModel: InfoViewModel?, isManeuverParking: Boolean) {
        this.viewModel = newViewModel
        this.isManeuverParking = isManeuverParking
        with(binding.recyclerViewFinishedStates) {
            visibility = if (isManeuverParking) {
                VISIBLE
            } else {
                GONE
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            newViewModel?.let {
                // Inside with, the bare adapter is the RecyclerView's property, so also stores the
                // same instance in the view's own field for later updates. Until the first
                // callback arrives, the list holds every finished state, fulfilled ones included.
                adapter = FinishedStatesAdapter(it.finishedStates()).also { theAdapter ->
                    this@VWParkingFinishedInfoView.adapter = theAdapter
                }
            }
        }
    }

    /**
     * Only unfulfilled states are kept, and CENTRAL_LOCKING_ACTIVE is dropped. For example, a
     * fulfilled WINDOWS_CLOSED plus an unfulfilled CENTRAL_LOCKING_ACTIVE yields an empty list.
     */
    override fun finishedStatesDidChange() {
        viewModel?.finishedStates()?.let { mappedIntervention ->
            mappedIntervention.filter { entry ->
                !entry.value.isFulfilled()
            }.filterKeys { key ->
                key != FinishedStateKey.CENTRAL_LOCKING_ACTIVE
            }.also {
                // Passing false clears any earlier in-progress flag, so setInProgress must be
                // called again after a state change to keep the windows row busy.
                adapter?.updateStates(it, false)
            }
        }
    }

    override fun finishedStatesVisibleDidChange(isVisible: Boolean) {
        // not needed here
    }

    private inner class FinishedStatesAdapter(finishedStateMap: Map<FinishedStateKey, FinishedState>) :
        RecyclerView.Adapter<FinishedStateViewHolder>() {
        /**
         * The key list and the value list come from the same map, so index n of stateKeys names
         * the state at index n of states.
         */
        var finishedStateMap: Map<FinishedStateKey, FinishedState> = mapOf()
        var states: List<FinishedState> = listOf()
        var stateKeys: List<FinishedStateKey> = listOf()
        var maneuverInProgress = false

        init {
            this.finishedStateMap = finishedStateMap
            this.states = finishedStateMap.values.toList()
            this.stateKeys = finishedStateMap.keys.toList()
        }

        override fun onBindViewHolder(holder: FinishedStateViewHolder, position: Int) {
            bindFinishedState(holder, position)
        }

        /**
         * Only the row keyed WINDOWS_CLOSED inherits maneuverInProgress. With two rows, the second
         * keyed WINDOWS_CLOSED, and the flag true, row 1 shows the in-progress text and row 0
         * shows its own text.
         */
        fun bindFinishedState(bindingHolder: FinishedStateViewHolder, position: Int) {
            if (position in 0..states.size) {
                val maneuverInProgressAtPosition =
                    (stateKeys[position] == FinishedStateKey.WINDOWS_CLOSED).let {
                        if (it) maneuverInProgress else false
                    }
                bindingHolder.bind(states[position], maneuverInProgressAtPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinishedStateViewHolder =
            FinishedStateViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_finished_state,
                    parent,
                    false
                )
            )

        override fun getItemCount(): Int = states.size

        /**
         * All three snapshots and the flag are replaced together, and every row is redrawn,
         * because positions shift when entries are filtered out.
         */
        fun updateStates(
            newFinishedStateMap: Map<FinishedStateKey, FinishedState>,
            newManeuverInProgress: Boolean
        ) {
            finishedStateMap = newFinishedStateMap
            states = newFinishedStateMap.values.toList()
            stateKeys = newFinishedStateMap.keys.toList()
            this.maneuverInProgress = newManeuverInProgress
            notifyDataSetChanged()
        }

        fun setInProgress(isManeuverInProgress: Boolean) {
            this.maneuverInProgress = isManeuverInProgress
            notifyDataSetChanged()
        }
    }

    private inner class FinishedStateViewHolder(private val binding: ItemFinishedStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * context here is the outer view's. When in progress, the state's own text is replaced,
         * and the flag is also passed to the item binding.
         */
        fun bind(finishedState: FinishedState, isManeuverInProgress: Boolean) {
            binding.let {
                (it.textViewFinishedState).text = if (isManeuverInProgress) {
                    context.applicationContext.getString(StringIds.windowsClosingInProgress)
                } else {
                    finishedState.text()
                }
                it.setManeuverInProgress(isManeuverInProgress)
            }
        }
    }
}
