/*
 * Hosts the parking-assist screen as a Compose view backed by an activity-scoped RpaManager, and
 * forwards window focus, touch and navigation events to WindowEventDelegate. The overrides record
 * the fragment's own stage in lifecycleState: CREATED once the view exists, STARTED on start,
 * CREATED on stop, and DESTROYED after the view is torn down. While the fragment is at least
 * STARTED, that stage is combined with the focus flow and passed on through
 * dispatchLifecycleState. Window callbacks are attached in onStart and detached in onStop.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.WindowEventHandler.WindowEventDelegate

class ParkAssistFragment : ViewModelFragment(), WindowEventHandler {
  /**
   * Scoped to the host activity, so this RpaManager and its rpaActive flag outlive this fragment's
   * view.
   */
  private val viewModel: RpaManager by activityViewModels()

  /**
   * Starts as null. The Compose content renders whatever value it holds, and onDestroyView closes
   * that value if it is a SizedCloseable.
   */
  private val viewModelFlow: MutableStateFlow<ViewModelState?> = MutableStateFlow(null)

  override fun getViewModelFlow() = viewModelFlow

  private var host: WindowCallbackWrapper? = null

  /**
   * Returned as the window focus flow and starts true, so the first combined dispatch treats the
   * window as focused.
   */
  private val visibleFlow = MutableStateFlow(true)

  private val lifecycleState = MutableStateFlow(Lifecycle.State.DESTROYED)
  private val lifecycleFlow = lifecycleState.asStateFlow()

  private var fullscreenDialog: FullscreenDialogFragment? = null

  private val densityScale by lazy { computeDensityScale() }
  private val fontScale by lazy { computeFontScale() }
  override fun getDeviceDisplayWidthPx(): Float = resources.displayMetrics.widthPixels.toFloat()
  override fun getDeviceDisplayHeightPx(): Float = resources.displayMetrics.heightPixels.toFloat()

  override fun getRpaTracker() = viewModel

  private val layoutListener =
    ViewTreeObserver.OnGlobalLayoutListener {
      val view = view ?: return@OnGlobalLayoutListener
      val viewSize = Size(view.width, view.height)

      val size = WindowSizeClass.compute(requireActivity())
      val metrics = resources.displayMetrics
      val multiWindow = requireActivity().isInMultiWindowMode

      // Runs on every global layout pass, so each resize or multi-window change reaches the view
      // model with fresh measurements.
      viewModel.updateDisplayCalculation(viewSize, size, metrics, multiWindow)
    }

  private fun computeFontScale(): Float = DisplayUtils.fontScale(requireContext())

  private fun computeDensityScale(): Float = DisplayUtils.densityScale(requireContext())

  override fun getWindowCallback(): WindowCallbackWrapper? = host

  override fun setWindowCallback(callback: WindowCallbackWrapper?) {
    host = callback
  }

  fun attachWindow(newWindow: Window) = WindowEventDelegate.setUpWindowCallbacks(this, newWindow)

  fun showFullscreenDialog() {
    // Dismisses any earlier dialog first, so this fragment tracks at most one dialog at a time.
    fullscreenDialog?.dismiss()
    val fm = activity?.supportFragmentManager ?: return
    fullscreenDialog =
      FullscreenDialogFragment()
        .also { it.show(fm, "fusi_grid_fullscreen_dialog_fragment") }
  }

  fun detachWindow(oldWindow: Window) = WindowEventDelegate.tearDownWindowCallbacks(this, oldWindow)

  fun dispatchLifecycleState(appWindowFocused: Boolean, activityLifecycleState: Lifecycle.State) =
    WindowEventDelegate.onAppLifecycleChanged(this, appWindowFocused, activityLifecycleState)

  override fun getWindowFocusFlow(): MutableStateFlow<Boolean> = visibleFlow

  override fun onCreate(savedInstanceState: Bundle?) {
    logLifecycle { "onCreate()" }
    super.onCreate(savedInstanceState)

    // repeatOnLifecycle cancels the collection below STARTED and relaunches it on the next start.
    // Each emission from either flow dispatches the latest focus and lifecycle pair.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        combine(
            getWindowFocusFlow(),
            lifecycleFlow,
          ) { appWindowFocused, activityLifecycleState ->
            dispatchLifecycleState(
              appWindowFocused = appWindowFocused,
              activityLifecycleState = activityLifecycleState,
            )
          }.launchIn(this)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    logLifecycle { "onCreateView()" }
    // Because rpaActive lives in the activity-scoped view model, a recreated view reopens the
    // fullscreen dialog if a session is still active.
    if (viewModel.rpaActive.value) {
      showFullscreenDialog()
    }

    return ComposeView(requireContext()).apply {
      setContent {
        val state by viewModelFlow.collectAsStateWithLifecycle()
        RpaScreen(viewModel, state)
      }
    }
  }

  override fun onDestroyView() {
    logLifecycle { "onDestroyView()" }
    // These steps run before super, while getView still returns the view, so its tree observer can
    // still drop the layout listener.
    viewModel.stopRpa()
    (viewModelFlow.value as? SizedCloseable)?.close()
    getView()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    fullscreenDialog?.dismiss()
    super.onDestroyView()
    // DESTROYED here means only the view is gone. The next view passes through onViewCreated,
    // which resets the value to CREATED.
    lifecycleState.value = Lifecycle.State.DESTROYED
  }

  override fun onFocusChanged(hasWindowFocus: Boolean) = WindowEventDelegate.onWindowFocusChanged(this, hasWindowFocus)

  override fun dispatchTouchEvent(event: MotionEvent) = WindowEventDelegate.onTouchEvent(this, event)

  override fun onData(controller: ViewModelController) = WindowEventDelegate.navigateTo(this, controller)

  override fun onStart() {
    super.onStart()
    logLifecycle { "onStart()" }
    attachWindow(requireActivity().window)
    lifecycleState.value = Lifecycle.State.STARTED
  }

  override fun onStop() {
    logLifecycle { "onStop()" }
    // Downgraded to CREATED before the window callbacks are detached and before super.onStop runs.
    lifecycleState.value = Lifecycle.State.CREATED
    detachWindow(requireActivity().window)
    super.onStop()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Added here and removed in onDestroyView, so each view holds the listener only for its own
    // lifetime.
    view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    lifecycleState.value = Lifecycle.State.CREATED
  }
}
