/*
 * Shows hold-to-drive and hold-to-reverse buttons, the current parking or pull-out scenario with
 * its icon and text, and a button that opens scenario selection. The touch listeners consume down,
 * up and cancel; they set the pressed state, the highlights and the direction indicators, and they
 * call start and finish on an optional DriveControlPresenter. Presenter callbacks arrive between
 * notifyViewAppeared and notifyViewDisappeared. They update the enabled states and the labels, and
 * they redraw the scenario. The selection control is visible only for pull-out scenarios and INIT.
 */
package com.vw.remote.pilotedparking.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BindingInflater
import unnamed.DriveControlBinding
import unnamed.DriveControlObserver
import unnamed.DriveControlPresenter
import unnamed.DrawableResources2
import unnamed.DrivingDirectionModel
import unnamed.LayoutResources
import unnamed.ResourceIds3
import unnamed.ScenarioTypeModel

@SuppressLint("ClickableViewAccessibility")
class VWDriveControlView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DriveControlObserver {

  /**
   * binding
   */
  private val binding: DriveControlBinding = BindingInflater.inflate(LayoutInflater.from(context), LayoutResources.view_drive_control, this, true)

  /**
   * viewModel
   */
  var viewModel: DriveControlPresenter? = null

  init {
    // A drive press hides both indicators, but a release restores only the drive indicator; the
    // reverse indicator comes back only when showScenario runs again.
    binding.driveButton.setOnTouchListener { view, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          viewModel?.startDriving()
          hideReverseIndicator()
          binding.driveHighlight.visibility = View.VISIBLE
          // The listener consumes the events, so the view's own onTouchEvent never runs, and the
          // pressed state is set here by hand.
          view.isPressed = true
          hideDriveIndicator()
        }

        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          viewModel?.finishDriving()
          view.isPressed = false
          binding.driveHighlight.visibility = View.INVISIBLE
          showDriveIndicator()
        }

        else -> return@setOnTouchListener false
      }
      // Consuming ACTION_DOWN makes this button the target of the gesture, so the later up or
      // cancel event reaches the listener.
      return@setOnTouchListener true
    }

    // A reverse press hides only the drive indicator; the reverse indicator stays as it was.
    binding.reverseButton.setOnTouchListener { view, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          viewModel?.startReversing()
          view.isPressed = true
          binding.reverseHighlight.visibility = View.VISIBLE
          hideDriveIndicator()
        }

        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          viewModel?.finishReversing()
          view.isPressed = false
          binding.reverseHighlight.visibility = View.INVISIBLE
          // After reversing ends, the drive indicator is shown again, the same as after a drive
          // release.
          showDriveIndicator()
        }

        else -> return@setOnTouchListener false
      }
      return@setOnTouchListener true
    }

    // Opening scenario selection is a plain click, so it fires only for a completed tap.
    binding.scenarioSelectionButton.setOnClickListener {
      viewModel?.openScenarioSelection()
    }
  }

  /**
   * setupWithViewModel
   */
  fun setupWithViewModel(viewModel: DriveControlPresenter?) {
    this.viewModel = viewModel
    // Draws the current scenario right away, without waiting for a callback. Selection button
    // visibility is not set here; only currentScenarioTypeDidChange sets it.
    viewModel?.currentScenarioType?.let { showScenario(it) }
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
   * getScenarioIconRes
   */
  private fun getScenarioIconRes(scenarioType: ScenarioTypeModel): Int =
    when (scenarioType) {
      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_STRAIGHT ->
        DrawableResources2.ic_parking_forward_perpendicular_straight

      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_LEFT ->
        DrawableResources2.ic_parking_forward_perpendicular_left

      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_RIGHT ->
        DrawableResources2.ic_parking_forward_perpendicular_right

      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_LEFT ->
        DrawableResources2.ic_parking_backward_perpendicular_left

      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_RIGHT ->
        DrawableResources2.ic_parking_backward_perpendicular_right

      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_LEFT ->
        DrawableResources2.ic_parking_backward_parallel_left

      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_RIGHT ->
        DrawableResources2.ic_parking_backward_parallel_right

      ScenarioTypeModel.PULLOUT_BACKWARD_PERPENDICULAR_STRAIGHT ->
        DrawableResources2.ic_pullout_backward_perpendicular_straight

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_STRAIGHT ->
        DrawableResources2.ic_pullout_forward_perpendicular_straight

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_LEFT ->
        DrawableResources2.ic_pullout_forward_perpendicular_left

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_RIGHT ->
        DrawableResources2.ic_pullout_forward_perpendicular_right

      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_RIGHT ->
        DrawableResources2.ic_pullout_forward_parallel_right

      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_LEFT ->
        DrawableResources2.ic_pullout_forward_parallel_left

      // INIT borrows the icon of forward perpendicular straight parking.
      ScenarioTypeModel.INIT -> DrawableResources2.ic_parking_forward_perpendicular_straight

    }

  /**
   * isParkingScenario
   */
  private fun isParkingScenario(scenarioType: ScenarioTypeModel): Boolean =
    when (scenarioType) {
      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_STRAIGHT,
      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_LEFT,
      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_RIGHT,
      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_LEFT,
      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_RIGHT,
      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_LEFT,
      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_RIGHT -> true

      ScenarioTypeModel.PULLOUT_BACKWARD_PERPENDICULAR_STRAIGHT,
      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_STRAIGHT,
      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_LEFT,
      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_RIGHT,
      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_RIGHT,
      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_LEFT,
      ScenarioTypeModel.INIT -> false
    }

  /**
   * getScenarioText
   */
  private fun getScenarioText(scenarioType: ScenarioTypeModel): String =
    when (scenarioType) {
      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_STRAIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_forward_perpendicular_straight)

      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_LEFT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_forward_perpendicular_left)

      ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_RIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_forward_perpendicular_right)

      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_LEFT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_backward_perpendicular_left)

      ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_RIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_backward_perpendicular_right)

      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_LEFT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_backward_parallel_left)

      ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_RIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_parking_backward_parallel_right)

      ScenarioTypeModel.PULLOUT_BACKWARD_PERPENDICULAR_STRAIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_backward_perpendicular_straight)

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_STRAIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_forward_perpendicular_straight)

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_LEFT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_forward_perpendicular_left)

      ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_RIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_forward_perpendicular_right)

      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_RIGHT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_forward_parallel_right)

      ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_LEFT ->
        context.applicationContext.getString(ResourceIds3.scenario_pullout_forward_parallel_left)

      // INIT shows an empty label next to the borrowed icon.
      ScenarioTypeModel.INIT -> ""
    }

  /**
   * showScenario
   */
  private fun showScenario(scenarioType: ScenarioTypeModel) {
    // Updates the label and the icon together, so they always describe the same scenario.
    binding.scenarioLabel.text = getScenarioText(scenarioType)
    val resId = getScenarioIconRes(scenarioType)
    binding.scenarioIcon.setImageResource(resId)
    // Every scenario redraw makes the reverse indicator visible again, undoing a hide from an
    // earlier drive press.
    binding.reverseIndicator.visibility = View.VISIBLE
  }

  /**
   * hideDriveIndicator
   */
  private fun hideDriveIndicator() {
    binding.driveIndicator.visibility = View.INVISIBLE
  }

  /**
   * showDriveIndicator
   */
  private fun showDriveIndicator() {
    binding.driveIndicator.visibility = View.VISIBLE
  }

  /**
   * hideReverseIndicator
   */
  private fun hideReverseIndicator() {
    binding.reverseIndicator.visibility = View.INVISIBLE
  }

  /**
   * drivingDirectionDidChange
   */
  override fun currentDrivingDirectionDidChange(newDirection: DrivingDirectionModel) {
    // Passes straight on to the interface's default; the driving direction changes nothing on
    // screen.
    super.currentDrivingDirectionDidChange(newDirection)
  }

  /**
   * driveControlEnabledDidChange
   */
  override fun driveControlEnabledDidChange(newEnabled: Boolean) {
    binding.driveLabel.isEnabled = newEnabled
    binding.driveButton.isEnabled = newEnabled
    // Disabling hides the drive highlight, but it does not call finishDriving and does not reset
    // the pressed state or the indicators.
    if (!newEnabled) {
      binding.driveHighlight.visibility = View.INVISIBLE
    }
  }

  /**
   * driveControlTextDidChange
   */
  override fun driveControlTextDidChange(newText: String) {
    binding.driveLabel.text = newText
  }

  /**
   * reverseControlEnabledDidChange
   */
  override fun reverseControlEnabledDidChange(newEnabled: Boolean) {
    binding.reverseLabel.isEnabled = newEnabled
    binding.reverseButton.isEnabled = newEnabled
    // Same as for drive: the reverse highlight is hidden, and the presenter is not told.
    if (!newEnabled) {
      binding.reverseHighlight.visibility = View.INVISIBLE
    }
  }

  /**
   * scenarioTypeDidChange
   */
  override fun currentScenarioTypeDidChange(newType: ScenarioTypeModel) {
    showScenario(newType)
    // For example, PARKING_BACKWARD_PARALLEL_LEFT is a parking type, so the selection button and
    // its label become invisible; INIT or any PULLOUT_ type makes them visible.
    binding.scenarioSelectionButton.visibility = if (isParkingScenario(newType)) INVISIBLE else VISIBLE
    binding.scenarioSelectionLabel.visibility = if (isParkingScenario(newType)) INVISIBLE else VISIBLE
  }

  /**
   * scenarioSelectionControlEnabledDidChange
   */
  override fun scenarioSelectionControlEnabledDidChange(newEnabled: Boolean) {
    // The enabled state is separate from visibility, so a hidden selection button can still be
    // enabled or disabled here.
    binding.scenarioSelectionLabel.isEnabled = newEnabled
    binding.scenarioSelectionButton.isEnabled = newEnabled
  }
}
