/*
 * Shows two hold-to-move controls: the right panel drives forward and the left panel reverses.
 * Each control forwards its touches to an optional DriveControlPresenter and toggles its own
 * SheetLayoutItem progress. The expected order of calls is setupWithViewModel, then
 * notifyViewAppeared to start receiving presenter callbacks, then notifyViewDisappeared to stop
 * them. As an observer, the view updates each control's enabled state and the drive label, and
 * clears progress on any control that gets disabled. Scenario callbacks are accepted but leave the
 * view unchanged.
 */
package com.vw.remote.pilotedparking.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import unnamed.BindingInflater
import unnamed.DriveControlObserver
import unnamed.DriveControlPresenter
import unnamed.DrivingDirectionModel
import unnamed.LayoutResources
import unnamed.ScenarioTypeModel
import unnamed.SheetLayoutBinding
import unnamed.SheetLayoutItem
import unnamed.ViewVisibilityChecker

@SuppressLint("ClickableViewAccessibility")
class VWCorrectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DriveControlObserver {
  /**
   * binding
   */
  private val binding: SheetLayoutBinding = BindingInflater.inflate(LayoutInflater.from(context), LayoutResources.view_correction, this, true)

  /**
   * driveControlView
   */
  private val driveControlView = binding.rightPanel.controlButton

  /**
   * reverseControlView
   */
  private val reverseControlView = binding.leftPanel.controlButton

  /**
   * driveControlProgress
   */
  val driveControlProgress = SheetLayoutItem()

  /**
   * reverseControlProgress
   */
  val reverseControlProgress = SheetLayoutItem()

  /**
   * viewModel
   */
  var viewModel: DriveControlPresenter? = null

  init {
    // Each control gets its own listener instance, but the listener keeps no state and tells the
    // controls apart by view identity.
    driveControlView.setOnTouchListener(ControlTouchListener())
    reverseControlView.setOnTouchListener(ControlTouchListener())
  }

  /**
   * setupWithViewModel
   */
  fun setupWithViewModel(viewModel: DriveControlPresenter?) {
    this.viewModel = viewModel
    // The title and subtitle are taken from the presenter once, at setup; later text changes
    // update only the right panel's label, in driveControlTextDidChange.
    binding.setTitle(viewModel?.driveControlText)
    binding.setSubtitle(viewModel?.reverseControlText)
    binding.setPrimaryItem(driveControlProgress)
    binding.setSecondaryItem(reverseControlProgress)
  }

  /**
   * notifyViewAppeared
   */
  fun notifyViewAppeared() {
    // Starts observing the presenter; notifyViewDisappeared removes this observer again.
    viewModel?.addObserver(this, true)
  }

  /**
   * notifyViewDisappeared
   */
  fun notifyViewDisappeared() {
    viewModel?.removeObserver(this)
  }

  /**
   * pressControl
   */
  private fun pressControl(view: View) {
    // Compares by identity; a view that is neither control is ignored.
    when {
      view === driveControlView -> viewModel?.startDriving()
      view === reverseControlView -> viewModel?.startReversing()
    }
  }

  /**
   * releaseControl
   */
  private fun releaseControl(view: View) {
    // Mirrors pressControl: each start call is paired with the matching finish call for the same
    // control.
    when {
      view === driveControlView -> viewModel?.finishDriving()
      view === reverseControlView -> viewModel?.finishReversing()
    }
  }

  /**
   * setControlProgress
   */
  private fun setControlProgress(view: View, inProgress: Boolean) {
    when {
      view === driveControlView -> driveControlProgress.setInProgress(inProgress)
      view === reverseControlView -> reverseControlProgress.setInProgress(inProgress)
    }
  }

  /**
   * drivingDirectionDidChange
   */
  override fun currentDrivingDirectionDidChange(newDirection: DrivingDirectionModel) {
    super.currentDrivingDirectionDidChange(newDirection)
  }

  /**
   * driveControlEnabledDidChange
   */
  override fun driveControlEnabledDidChange(newEnabled: Boolean) {
    driveControlView.isEnabled = newEnabled
    // Clears the progress on disable so the control does not keep showing a hold that the
    // presenter has ended; enabling leaves progress alone.
    if (!newEnabled) {
      driveControlProgress.setInProgress(false)
    }
  }

  /**
   * driveControlTextDidChange
   */
  override fun driveControlTextDidChange(newText: String) {
    // Only the right panel's label follows the drive text; the title set in setup stays as it was.
    binding.rightPanel.controlLabel.text = newText
  }

  /**
   * reverseControlEnabledDidChange
   */
  override fun reverseControlEnabledDidChange(newEnabled: Boolean) {
    reverseControlView.isEnabled = newEnabled
    // Same as for drive: a disabled reverse control loses its progress state.
    if (!newEnabled) {
      reverseControlProgress.setInProgress(false)
    }
  }

  /**
   * scenarioTypeDidChange
   */
  override fun currentScenarioTypeDidChange(newType: ScenarioTypeModel) {
  }

  /**
   * scenarioSelectionControlEnabledDidChange
   */
  override fun scenarioSelectionControlEnabledDidChange(newEnabled: Boolean) {
  }

  /**
   * ControlTouchListener
   */
  inner class ControlTouchListener : View.OnTouchListener {
    /**
     * Maps each gesture to presenter calls: a down starts moving, an up or cancel finishes, and a
     * move outside the view's visible area also finishes.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
      when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
          pressControl(view)
          setControlProgress(view, true)
        }

        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          releaseControl(view)
          // A click is reported only for a normal release of a view whose own onTouchEvent does
          // not click; a cancelled gesture reports none.
          if (motionEvent.action == MotionEvent.ACTION_UP && !view.isClickable) {
            view.performClick()
          }
          setControlProgress(view, false)
        }

        MotionEvent.ACTION_MOVE -> {
          // rawX and rawY are screen coordinates, unlike x and y, which are relative to the view;
          // the visibility check receives this screen point.
          val point = Point(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
          val isVisible = ViewVisibilityChecker.INSTANCE.isPointVisible(view, point)
          // Every further move that stays outside calls releaseControl and clears progress again,
          // because nothing records that the release already happened.
          if (!isVisible) {
            releaseControl(view)
            setControlProgress(view, false)
          }
        }
      }
      // Returning false passes each event on to the view's own onTouchEvent.
      return false
    }
  }
}
