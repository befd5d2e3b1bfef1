package unnamed;

/**
 * Each mutable c01 field is paired with the hT1 view built from it by m90.b; readyState starts at
 * TRUE and nothing here writes it.
 */
public final class ViewModelStateHolder implements
        ViewModelContract,
        DriveActivationViewModel,
        DriveActivationObserver {

    public final ViewModelControllers.ActivationController controller;
    public final int ownerId;
    public final hT1 readyState;
    public final c01 visible;
    public final hT1 visibleState;
    public final c01 refreshing;
    public final hT1 refreshingState;
    public final c01 connected;
    public final hT1 connectedState;
    public final c01 pendingError;
    public final hT1 pendingErrorState;
    public final c01 playbackState;
    public final hT1 playbackStateView;
    public final c01 status;
    public final hT1 statusView;
    public final c01 phase;
    public final hT1 phaseView;
    public final c01 duration;
    public final hT1 durationView;

    public ViewModelStateHolder(ViewModelControllers.ActivationController viewModelController, int ownerId) {
        Ps0.h(viewModelController, "viewModelController");
        this.controller = viewModelController;
        this.ownerId = ownerId;
        // readyState has no backing field, so no setter can change it.
        this.readyState = m90.b(jT1.a(Boolean.TRUE));
        Boolean initial = Boolean.FALSE;
        this.visible = jT1.a(initial);
        this.visibleState = m90.b(this.visible);
        this.refreshing = jT1.a(initial);
        this.refreshingState = m90.b(this.refreshing);
        this.connected = jT1.a(initial);
        this.connectedState = m90.b(this.connected);
        this.pendingError = jT1.a(null);
        this.pendingErrorState = m90.b(this.pendingError);
        this.playbackState = jT1.a(AppStatusAlert.NONE);
        this.playbackStateView = m90.b(this.playbackState);
        this.status = jT1.a(ActivationState.NOT_STARTED);
        this.statusView = m90.b(this.status);
        this.phase = jT1.a(DriveMode.INIT);
        this.phaseView = m90.b(this.phase);
        this.duration = jT1.a(DZ.r(DZ.s.c()));
        this.durationView = m90.b(this.duration);
        // Registration and start come after every field is assigned, so observer callbacks that
        // reach the setters find them initialized.
        viewModelController.addObserver(this, true);
        viewModelController.start();
    }

    public ViewModelStateHolder(ViewModelControllers.ActivationController activationController, int ownerId, int defaults, eO marker) {
        // When bit 2 of defaults is set, the controller's hashCode replaces ownerId.
        this(activationController, (defaults & 2) != 0 ? activationController.hashCode() : ownerId);
    }

    @Override
    public void requestActivation() {
        this.controller.requestActivation();
    }

    @Override
    public hT1 getVisibleState() {
        return this.visibleState;
    }

    /**
     * Converts through a millisecond unit first; for example, 1500 becomes a duration of 1.5
     * seconds.
     */
    @Override
    public void setDuration(long millis) {
        c01 duration = this.duration;
        Object current;
        // Retry until the compare-and-set succeeds.
        do {
            current = duration.getValue();
        } while (!duration.d(current, DZ.r(HZ.t(millis, KZ.MILLISECONDS))));
    }

    @Override
    public void setConnected(boolean z) {
        c01 connected = this.connected;
        Object current;
        do {
            current = connected.getValue();
        } while (!connected.d(current, z));
    }

    @Override
    public void setStatus(ActivationState activationState) {
        // setStatus, setPhase and setPlaybackState pass their argument to Ps0.h first;
        // setPendingError does not, and pendingError starts at null.
        Ps0.h(activationState, "newStatus");
        c01 status = this.status;
        Object current;
        do {
            current = status.getValue();
        } while (!status.d(current, activationState));
    }

    @Override
    public void cancelActivation() {
        this.controller.cancelActivation();
    }

    @Override
    public hT1 getPendingErrorState() {
        return this.pendingErrorState;
    }

    @Override
    public void close() {
        // The controller is stopped before this holder is removed as its observer.
        this.controller.stop();
        this.controller.removeObserver(this);
    }

    @Override
    public hT1 getConnectedState() {
        return this.connectedState;
    }

    @Override
    public hT1 getPlaybackState() {
        return this.playbackStateView;
    }

    /**
     * Passing null here returns pendingError to its initial value.
     */
    @Override
    public void setPendingError(Interruptions.Interruption interruption) {
        c01 pendingError = this.pendingError;
        Object current;
        do {
            current = pendingError.getValue();
        } while (!pendingError.d(current, interruption));
    }

    @Override
    public hT1 getRefreshingState() {
        return this.refreshingState;
    }

    @Override
    public hT1 getPhaseState() {
        return this.phaseView;
    }

    @Override
    public void setPhase(DriveMode driveMode) {
        Ps0.h(driveMode, "newStatus");
        c01 phase = this.phase;
        Object current;
        do {
            current = phase.getValue();
        } while (!phase.d(current, driveMode));
    }

    @Override
    public void setPlaybackState(AppStatusAlert appStatusAlert) {
        Ps0.h(appStatusAlert, "newStatus");
        c01 playbackState = this.playbackState;
        Object current;
        do {
            current = playbackState.getValue();
        } while (!playbackState.d(current, appStatusAlert));
    }

    @Override
    public hT1 getReadyState() {
        return this.readyState;
    }

    @Override
    public void setVisible(boolean z) {
        c01 visible = this.visible;
        Object current;
        do {
            current = visible.getValue();
        } while (!visible.d(current, z));
    }

    @Override
    public void refresh() {
        this.controller.refresh();
    }

    @Override
    public void setRefreshing(boolean z) {
        c01 refreshing = this.refreshing;
        Object current;
        do {
            current = refreshing.getValue();
        } while (!refreshing.d(current, z));
    }

    @Override
    public int getOwnerId() {
        return this.ownerId;
    }

    @Override
    public hT1 getStatusState() {
        return this.statusView;
    }

    @Override
    public hT1 getDurationState() {
        return this.durationView;
    }
}
