/*
 * Builds a FragmentController over this fragment's child fragment manager and containers, then
 * connects child fragments and global trackers to it. The controller is created in onCreateView
 * and registered with DialogManager.tracker and TermsFlow.instance in onViewCreated. It is asked
 * to show its message screen on every resume and is unregistered in onDestroyView, so its
 * registration matches the lifetime of the view.
 */
package com.vw.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BaseFragment
import unnamed.DialogManager
import unnamed.FragmentController
import unnamed.FragmentControllerImpl
import unnamed.PairingUiState
import unnamed.RemoteControlModel
import unnamed.TermsFlow
import unnamed.TermsFragment
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import unnamed.ViewDelegateHost
import unnamed.ViewIds

class RemoteControlFragment : BaseFragment<RemoteControlModel>(), ViewDelegateHost {
    companion object {
        /**
         * Each new instance gets its own PairingUiState as delegate.
         */
        fun createInstance() = RemoteControlFragment().apply { delegate = PairingUiState() }
    }
    /**
     * Assigned only when the fragment has an activity. Every later lifecycle method reads it and
     * would throw UninitializedPropertyAccessException if it was never set.
     */
    lateinit var vwShowFragmentListener: FragmentController

    fun initVwShowFragment(rootView: View) {
        activity?.let {
            vwShowFragmentListener =
                FragmentControllerImpl(
                    it,
                    this,
                    childFragmentManager,
                    ViewIds.primaryContainer,
                    ViewIds.overlayContainer,
                    ViewIds.secondaryContainer,
                    rootView.requireViewById<View>(ViewIds.loadingView),
                    true
                ).also { listener ->
                    setListener(listener)
                }
        }
    }

    fun registerListeners() {
        // Each call makes fresh instances. They are given the controller and reported to this
        // host, but they are not added to any fragment manager here.
        VehicleDashboardFragment.createInstance().apply {
            setListener(vwShowFragmentListener)
            this@RemoteControlFragment.notifyDetached(this)
        }
        TermsFragment.newInstance().apply {
            setListener(vwShowFragmentListener)
            this@RemoteControlFragment.notifyAttached(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_remote_control, container, false).apply {
            initVwShowFragment(this)
        }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops the trackers from driving the controller
        // once its views start going away.
        DialogManager.tracker.unregister(vwShowFragmentListener)
        TermsFlow.instance.unregister(vwShowFragmentListener)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        vwShowFragmentListener.showMessageScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        // Each registration gets a new main-thread scope, so the trackers reach the controller on
        // the UI thread.
        DialogManager.tracker.register(CoroutineScope(Dispatchers.Main), vwShowFragmentListener)
        TermsFlow.instance.register(CoroutineScope(Dispatchers.Main), vwShowFragmentListener)
    }
}
