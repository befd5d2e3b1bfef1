/*
 * Holds the state of an activation flow as StateFlows for a UI to collect, and forwards user
 * commands to the activation controller. The constructor registers this holder with the controller
 * and starts it. Changes arrive through the setters: each one writes a single MutableStateFlow,
 * and the getters hand out read-only views of those flows. requestActivation, cancelActivation and
 * closeRPAModule pass straight through to the controller. close must be called to stop the
 * controller and unregister this holder.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Each mutable MutableStateFlow field is paired with the StateFlow view built from it by m90.b; readyState starts at
 * TRUE and nothing here writes it.
 */
public final class ViewModelStateHolder implements
        ViewModelContract,
        DriveActivationViewModel,
        DriveActivationObserver {

    /**
     * Receives the forwarded commands; it is started in the constructor and stopped in close.
     */
    public final ViewModelController.ActivationController controller;
    public final int ownerId;
    public final StateFlow readyState;
    public final MutableStateFlow visible;
    public final StateFlow visibleState;
    public final MutableStateFlow refreshing;
    public final StateFlow refreshingState;
    public final MutableStateFlow connected;
    public final StateFlow connectedState;
    public final MutableStateFlow pendingError;
    public final StateFlow pendingErrorState;
    public final MutableStateFlow playbackState;
    public final StateFlow playbackStateView;
    public final MutableStateFlow status;
    public final StateFlow statusView;
    public final MutableStateFlow phase;
    public final StateFlow phaseView;
    public final MutableStateFlow duration;
    public final StateFlow durationView;

    /**
     * Every flow is assigned before addObserver and start, so a callback the controller makes
     * during registration or startup finds all fields already set.
     */
    public ViewModelStateHolder(ViewModelController.ActivationController viewModelController, int ownerId) {
        Intrinsics.checkNotNullParameter(viewModelController, "viewModelController");
        this.controller = viewModelController;
        this.ownerId = ownerId;
        this.readyState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.TRUE));
        // Boolean.FALSE is an immutable shared constant, so the three boolean flows can all start
        // from it.
        Boolean initial = Boolean.FALSE;
        this.visible = StateFlowKt.MutableStateFlow(initial);
        this.visibleState = FlowKt.asStateFlow(this.visible);
        this.refreshing = StateFlowKt.MutableStateFlow(initial);
        this.refreshingState = FlowKt.asStateFlow(this.refreshing);
        this.connected = StateFlowKt.MutableStateFlow(initial);
        this.connectedState = FlowKt.asStateFlow(this.connected);
        // Null means no interruption; setPendingError has no null check, so passing null clears
        // it.
        this.pendingError = StateFlowKt.MutableStateFlow(null);
        this.pendingErrorState = FlowKt.asStateFlow(this.pendingError);
        this.playbackState = StateFlowKt.MutableStateFlow(AppStatusAlert.NONE);
        this.playbackStateView = FlowKt.asStateFlow(this.playbackState);
        this.status = StateFlowKt.MutableStateFlow(ActivationProgress.NOT_STARTED);
        this.statusView = FlowKt.asStateFlow(this.status);
        this.phase = StateFlowKt.MutableStateFlow(ParkingManeuverStatus.INIT);
        this.phaseView = FlowKt.asStateFlow(this.phase);
        // Duration starts at zero milliseconds.
        this.duration = StateFlowKt.MutableStateFlow(DurationValues.ofMillis(DurationValues.zero()));
        this.durationView = FlowKt.asStateFlow(this.duration);
        viewModelController.addObserver(this, true);
        viewModelController.start();
    }

    /**
     * Default-argument constructor: when bit 2 of defaults is set, the owner id becomes the
     * controller's hash code, otherwise the given id is kept. For example, defaults 2 ignores
     * ownerId and defaults 0 uses it.
     */
    public ViewModelStateHolder(ViewModelController.ActivationController activationController, int ownerId, int defaults, DefaultConstructorMarker marker) {
        this(activationController, (defaults & 2) != 0 ? activationController.hashCode() : ownerId);
    }

    @Override
    public void requestActivation() {
        this.controller.requestActivation();
    }

    @Override
    public StateFlow getVisibleState() {
        return this.visibleState;
    }

    /**
     * Stores millis, read as milliseconds, in DurationValues form. The new value never depends on
     * the old one, so the compare-and-set succeeds on the first try unless another thread changed
     * the value in between, in which case it simply writes again.
     */
    @Override
    public void setDuration(long millis) {
        MutableStateFlow duration = this.duration;
        Object current;
        // Retry until the compare-and-set succeeds.
        do {
            current = duration.getValue();
        } while (!duration.compareAndSet(current, DurationValues.ofMillis(DurationValues.inWholeMillis(millis, DurationUnit.MILLISECONDS))));
    }

    /**
     * Same write pattern as setDuration; since StateFlow compares values with equals, collectors
     * see an update only when the new value differs from the current one.
     */
    @Override
    public void setConnected(boolean z) {
        MutableStateFlow connected = this.connected;
        Object current;
        do {
            current = connected.getValue();
        } while (!connected.compareAndSet(current, z));
    }

    @Override
    public void setStatus(ActivationProgress activationState) {
        Intrinsics.checkNotNullParameter(activationState, "newStatus");
        MutableStateFlow status = this.status;
        Object current;
        do {
            current = status.getValue();
        } while (!status.compareAndSet(current, activationState));
    }

    @Override
    public void cancelActivation() {
        this.controller.cancelActivation();
    }

    @Override
    public StateFlow getPendingErrorState() {
        return this.pendingErrorState;
    }

    /**
     * Stops the controller first, then unregisters this holder. The flows keep their last values,
     * and nothing in this class starts the controller again.
     */
    @Override
    public void close() {
        this.controller.stop();
        this.controller.removeObserver(this);
    }

    @Override
    public StateFlow getConnectedState() {
        return this.connectedState;
    }

    @Override
    public StateFlow getPlaybackState() {
        return this.playbackStateView;
    }

    @Override
    public void setPendingError(Interruptions.Interruption interruption) {
        MutableStateFlow pendingError = this.pendingError;
        Object current;
        do {
            current = pendingError.getValue();
        } while (!pendingError.compareAndSet(current, interruption));
    }

    @Override
    public StateFlow getRefreshingState() {
        return this.refreshingState;
    }

    @Override
    public StateFlow getPhaseState() {
        return this.phaseView;
    }

    @Override
    public void setPhase(ParkingManeuverStatus driveMode) {
        Intrinsics.checkNotNullParameter(driveMode, "newStatus");
        MutableStateFlow phase = this.phase;
        Object current;
        do {
            current = phase.getValue();
        } while (!phase.compareAndSet(current, driveMode));
    }

    @Override
    public void setPlaybackState(AppStatusAlert appStatusAlert) {
        Intrinsics.checkNotNullParameter(appStatusAlert, "newStatus");
        MutableStateFlow playbackState = this.playbackState;
        Object current;
        do {
            current = playbackState.getValue();
        } while (!playbackState.compareAndSet(current, appStatusAlert));
    }

    @Override
    public StateFlow getReadyState() {
        return this.readyState;
    }

    @Override
    public void setVisible(boolean z) {
        MutableStateFlow visible = this.visible;
        Object current;
        do {
            current = visible.getValue();
        } while (!visible.compareAndSet(current, z));
    }

    @Override
    public void closeRPAModule() {
        this.controller.closeRPAModule();
    }

    @Override
    public void setRefreshing(boolean z) {
        MutableStateFlow refreshing = this.refreshing;
        Object current;
        do {
            current = refreshing.getValue();
        } while (!refreshing.compareAndSet(current, z));
    }

    @Override
    public int getOwnerId() {
        return this.ownerId;
    }

    @Override
    public StateFlow getStatusState() {
        return this.statusView;
    }

    @Override
    public StateFlow getDurationState() {
        return this.durationView;
    }
}
