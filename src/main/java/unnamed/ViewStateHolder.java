/*
 * Keeps the observable state of one parking view and relays lifecycle calls to a view model
 * controller. Each value lives in a MutableStateFlow that the setters write, paired with a
 * StateFlow that the getters hand out. Construction attaches the holder to the controller and then
 * stops the controller. close disposes the controller and then detaches the holder.
 * startCloseWindows, stopCloseWindows and closeRPAModule forward straight to the controller, and
 * getSize reports the view id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the state flows of a view and forwards lifecycle calls to its view model controller.
 *
 * @param viewModelController
 *         The view model controller to be used by the holder
 * @param viewId
 *         A way to identify the underlying view
 */
public final class ViewStateHolder implements SizedCloseable, ParkingViewModel, LifecycleHooks {

  /**
   * No field keeps the MutableStateFlow behind this flow, so it reads true for the holder's whole
   * life and no setter can change it.
   */
  public final StateFlow<Boolean>             readyFlow                   = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(true));

  public final MutableStateFlow<ParkingManeuverStatus> statusState          = StateFlowKt.MutableStateFlow(ParkingManeuverStatus.INIT);
  public final StateFlow<ParkingManeuverStatus>      statusFlow           = FlowKt.asStateFlow(statusState);

  public final MutableStateFlow<Boolean>        enabledState                = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             enabledFlow                 = FlowKt.asStateFlow(enabledState);
  /**
   * Starts at null, a third value besides true and false, and setPending takes a nullable Boolean,
   * so null can be stored again later.
   */
  public final MutableStateFlow<Boolean>        pendingFlagState            = StateFlowKt.MutableStateFlow(null);
  public final StateFlow<Boolean>             pendingFlagFlow             = FlowKt.asStateFlow(pendingFlagState);

  public final MutableStateFlow<VehicleStatus>   vehicleStatusState         = StateFlowKt.MutableStateFlow(VehicleStatus.UNKNOWN);
  public final StateFlow<VehicleStatus>        vehicleStatusFlow          = FlowKt.asStateFlow(vehicleStatusState);

  /**
   * Also three-valued: it starts at null, and setDialogVisible accepts null as well as true or
   * false.
   */
  public final MutableStateFlow<Boolean>        dialogVisibleState          = StateFlowKt.MutableStateFlow(null);
  public final StateFlow<Boolean>             dialogVisibleFlow           = FlowKt.asStateFlow(dialogVisibleState);

  /**
   * Three-valued like the two above, and written through setSelectedId with a nullable Boolean.
   */
  public final MutableStateFlow<Boolean>        selectedIdState             = StateFlowKt.MutableStateFlow(null);
  public final StateFlow<Boolean>             selectedIdFlow              = FlowKt.asStateFlow(selectedIdState);

  public final MutableStateFlow<Boolean>        busyState                   = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             busyFlow                    = FlowKt.asStateFlow(busyState);
  public final MutableStateFlow<Boolean>        visibleState                = StateFlowKt.MutableStateFlow(true);
  public final StateFlow<Boolean>             visibleFlow                 = visibleState;

  public final MutableStateFlow<Boolean>        loadedState                 = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             loadedFlow                  = FlowKt.asStateFlow(loadedState);
  public final MutableStateFlow<Boolean>        errorState                  = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             errorFlow                   = FlowKt.asStateFlow(errorState);
  public final MutableStateFlow<Boolean>        refreshingState             = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             refreshingFlow              = FlowKt.asStateFlow(refreshingState);
  public final MutableStateFlow<Boolean>        confirmState                = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             confirmFlow                 = FlowKt.asStateFlow(confirmState);

  public final MutableStateFlow<Boolean>        lockedState                 = StateFlowKt.MutableStateFlow(false);
  public final StateFlow<Boolean>             lockedFlow                  = FlowKt.asStateFlow(lockedState);

  /**
   * Holds null until setResult stores an expiration, and setResult also accepts null to empty it
   * again.
   */
  public final MutableStateFlow<Interruptions.Expiration> resultState       = StateFlowKt.MutableStateFlow(null);
  public final StateFlow<Interruptions.Expiration>      resultFlow        = FlowKt.asStateFlow(resultState);

  public final MutableStateFlow<AppStatusAlert>      modeState                   = StateFlowKt.MutableStateFlow(AppStatusAlert.NONE);
  public final StateFlow<AppStatusAlert>           modeFlow                    = FlowKt.asStateFlow(modeState);

  public final ViewModelController.ViewController controller;

  /**
   * Returned by getSize. With the defaults constructor it may be the controller's hash code
   * instead of a value from the caller.
   */
  public final int viewId;

  public ViewStateHolder(ViewModelController.ViewController viewModelController, int viewId) {
    Intrinsics.checkNotNullParameter(viewModelController, "viewModelController");
    this.controller = viewModelController;
    this.viewId = viewId;
    // The holder is attached first and the controller stopped second. close later undoes the
    // attach, after it disposes the controller.
    this.controller.attach(this, true);
    this.controller.stop();
  }

  // Falls back to the controller's hash code as view id when bit 2 of the mask is set.
  public ViewStateHolder(ViewModelController.ViewController viewModelController, int viewId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // For example, mask 3 gives 3 & 2 = 2, so the controller's hashCode replaces viewId, while
    // mask 1 gives 0 and the passed viewId is kept.
    this(viewModelController, (mask & 2) != 0 ? viewModelController.hashCode() : viewId);
  }

  @Override
  public void setLoaded(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.loadedState;
    // Reads the current value and retries compareAndSet until no other writer changed the flow
    // between the read and the write, so the loop always ends with the new value stored. Every
    // setter in this class uses this pattern. As with any StateFlow, storing a value equal to the
    // current one emits nothing to collectors.
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public StateFlow getStatusFlow() {
    return this.statusFlow;
  }

  @Override
  public void stopCloseWindows() {
    this.controller.stopCloseWindows();
  }

  @Override
  public StateFlow getVisibleFlow() {
    return this.visibleFlow;
  }

  @Override
  public StateFlow getBusyFlow() {
    return this.busyFlow;
  }

  @Override
  public void setEnabled(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.enabledState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public StateFlow getDialogVisibleFlow() {
    return this.dialogVisibleFlow;
  }

  @Override
  public StateFlow getVehicleStatusFlow() {
    return this.vehicleStatusFlow;
  }

  @Override
  public StateFlow getLoadedFlow() {
    return this.loadedFlow;
  }

  @Override
  public void setBusy(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.busyState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public void setLocked(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.lockedState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public StateFlow getSelectedIdFlow() {
    return this.selectedIdFlow;
  }

  @Override
  public void setVehicleStatus(VehicleStatus vehicleStatus) {
    Object value;
    // A null status is rejected with an exception naming the parameter "newStatus" before the flow
    // is touched.
    Intrinsics.checkNotNullParameter(vehicleStatus, "newStatus");
    MutableStateFlow stateFlowValue = this.vehicleStatusState;
    do {
      value = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value, vehicleStatus));
  }

  @Override
  public void startCloseWindows() {
    this.controller.startCloseWindows();
  }

  @Override
  public StateFlow getResultFlow() {
    return this.resultFlow;
  }

  @Override
  public void setRefreshing(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.refreshingState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public void close() {
    // Dispose runs while the holder is still attached, and detaching comes last.
    this.controller.dispose();
    this.controller.detach(this);
  }

  @Override
  public void setError(boolean error) {
    Object value;
    MutableStateFlow stateFlowValue = this.errorState;
    do {
      value = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value, error));
  }

  @Override
  public void setResult(Interruptions.Expiration expiration) {
    Object value;
    MutableStateFlow stateFlowValue = this.resultState;
    do {
      value = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value, expiration));
  }

  @Override
  public void setSelectedId(Boolean value) {
    // This is the nullable form of the setter loop. The Boolean parameter lets null be stored,
    // which the primitive boolean setters cannot do.
    MutableStateFlow<Boolean> stateFlowValue = this.selectedIdState;
    while (true) {
      Boolean bool = stateFlowValue.getValue();
      if (stateFlowValue.compareAndSet(bool, value)) {
        return;
      }
    }
  }

  @Override
  public void setConfirmed(boolean confirmed) {
    Object value2;
    MutableStateFlow stateFlowValue = this.confirmState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, confirmed));
  }

  @Override
  public void setStatus(ParkingManeuverStatus status) {
    Object value;
    // Uses the same null check as setVehicleStatus, and it also runs before the flow is read.
    Intrinsics.checkNotNullParameter(status, "newStatus");
    MutableStateFlow stateFlowValue = this.statusState;
    do {
      value = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value, status));
  }

  @Override
  public void setVisible(boolean value) {
    Object value2;
    MutableStateFlow stateFlowValue = this.visibleState;
    do {
      value2 = stateFlowValue.getValue();
    } while (!stateFlowValue.compareAndSet(value2, value));
  }

  @Override
  public StateFlow getReadyFlow() {
    return this.readyFlow;
  }

  @Override
  public void setDialogVisible(Boolean value) {
    MutableStateFlow<Boolean> stateFlowValue = this.dialogVisibleState;
    while (true) {
      Boolean bool = stateFlowValue.getValue();
      if (stateFlowValue.compareAndSet(bool, value)) {
        return;
      }
    }
  }

  @Override
  public int getSize() {
    // Reports the view id as the size. With the defaults constructor this can be the controller's
    // hash code.
    return this.viewId;
  }

  @Override
  public StateFlow getEnabledFlow() {
    return this.enabledFlow;
  }

  @Override
  public void setPending(Boolean value) {
    MutableStateFlow<Boolean> stateFlowValue = this.pendingFlagState;
    while (true) {
      Boolean bool = stateFlowValue.getValue();
      if (stateFlowValue.compareAndSet(bool, value)) {
        return;
      }
    }
  }

  @Override
  public void closeRPAModule() {
    // This only calls start on the controller, and no state flow of this holder changes.
    this.controller.start();
  }
}
