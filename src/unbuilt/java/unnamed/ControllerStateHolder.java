package unnamed;

public final class ControllerStateHolder implements ChannelSession, SessionStateSource, SessionControl {
    public final hT1 enabledFlow;
    public final int id;
    public final hT1 itemFlow;
    public final c01 itemState;
    public final hT1 modeFlow;
    public final c01 modeState;
    public final hT1 visibleFlow;
    public final c01 visibleState;
    public final ViewModels.ViewModelController viewModelController;

    /**
     * Construction has side effects: it registers this session and starts the controller, which
     * close() undoes.
     */
    public ControllerStateHolder(ViewModels.ViewModelController viewModelController, int id) {
        Ps0.h(viewModelController, "viewModelController");
        this.viewModelController = viewModelController;
        this.id = id;
        // No field keeps the enabled state, so it stays true for this holder's life.
        this.enabledFlow = m90.b(jT1.a(Boolean.TRUE));
        this.itemState = jT1.a(null);
        this.itemFlow = m90.b(this.itemState);
        this.modeState = jT1.a(AppStatusAlert.NONE);
        this.modeFlow = m90.b(this.modeState);
        this.visibleState = jT1.a(Boolean.FALSE);
        this.visibleFlow = m90.b(this.visibleState);
        viewModelController.addSession(this, true);
        viewModelController.start();
    }

    public ControllerStateHolder(ViewModels.ViewModelController viewModelController, int id, int mask, eO marker) {
        // When bit 2 of mask is set, id is ignored and the controller's hashCode becomes the id.
        this(viewModelController, (mask & 2) != 0 ? viewModelController.hashCode() : id);
    }

    @Override
    public void setVisible(boolean visible) {
        c01 state;
        // Retries until d accepts the update against the value just read, so a concurrent write is
        // not lost.
        do {
            state = this.visibleState;
        } while (!state.d(((Boolean) state.getValue()).booleanValue(), visible));
    }

    @Override
    public hT1 getEnabled() {
        return this.enabledFlow;
    }

    @Override
    public hT1 getNotifyChannel() {
        return this.visibleFlow;
    }

    @Override
    public hT1 getReadChannel() {
        return this.itemFlow;
    }

    @Override
    public void setItem(Interruptions.Interruption2 value) {
        c01 state;
        do {
            state = this.itemState;
        } while (!state.d((Interruptions.Interruption2) state.getValue(), value));
    }

    @Override
    public hT1 getWriteChannel() {
        return this.modeFlow;
    }

    @Override
    public void refresh() {
        this.viewModelController.refresh();
    }

    @Override
    public void disconnect() {
        this.viewModelController.disconnect();
    }

    @Override
    public void close() {
        // Stops the controller before removing this session, reversing the constructor's order.
        this.viewModelController.stop();
        this.viewModelController.removeSession(this);
    }

    @Override
    public int getSize() {
        return this.id;
    }
}
