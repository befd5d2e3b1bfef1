/*
 * Holds one session's state as observable flows and keeps it registered with the controller it is
 * built with. The mode, item and visibility values each live in a mutable flow, and callers only
 * see read-only views of them. The enabled flow is fixed at true. Construction fills in every
 * flow, registers the holder with the controller and then calls the controller's stop(). The
 * lifecycle methods pass through to the controller, and close() both releases the controller and
 * unregisters this holder.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ControllerStateHolder implements ChannelSession, SessionStateSource, SessionControl {
    public final StateFlow enabledFlow;
    public final int id;
    public final StateFlow itemFlow;
    public final MutableStateFlow itemState;
    public final StateFlow modeFlow;
    public final MutableStateFlow modeState;
    public final StateFlow visibleFlow;
    public final MutableStateFlow visibleState;
    public final ViewModelController.StateController viewModelController;

    public ControllerStateHolder(ViewModelController.StateController viewModelController, int id) {
        Intrinsics.checkNotNullParameter(viewModelController, "viewModelController");
        this.viewModelController = viewModelController;
        this.id = id;
        // The mutable source is not kept anywhere, so nothing here can change this flow and it
        // keeps reporting true.
        this.enabledFlow = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.TRUE));
        this.itemState = StateFlowKt.MutableStateFlow(null);
        this.itemFlow = FlowKt.asStateFlow(this.itemState);
        this.modeState = StateFlowKt.MutableStateFlow(AppStatusAlert.NONE);
        this.modeFlow = FlowKt.asStateFlow(this.modeState);
        this.visibleState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.visibleFlow = FlowKt.asStateFlow(this.visibleState);
        // Every flow field is assigned before this call, so the controller never sees this holder
        // with null flows.
        viewModelController.addSession(this, true);
        viewModelController.stop();
    }

    public ControllerStateHolder(ViewModelController.StateController viewModelController, int id, int mask, DefaultConstructorMarker marker) {
        // This is the default-argument constructor: bit 2 of the mask means no id was given. For
        // example, mask 2 uses viewModelController.hashCode() as the id, while mask 0 keeps the id
        // that was passed.
        this(viewModelController, (mask & 2) != 0 ? viewModelController.hashCode() : id);
    }

    @Override
    public void setVisible(boolean visible) {
        MutableStateFlow state;
        // The loop rereads the current value and retries compareAndSet until no other writer has
        // changed it in between, so the new visibility always ends up stored.
        do {
            state = this.visibleState;
        } while (!state.compareAndSet(((Boolean) state.getValue()).booleanValue(), visible));
    }

    @Override
    public StateFlow getEnabled() {
        return this.enabledFlow;
    }

    @Override
    public StateFlow getNotifyChannel() {
        // The notify channel is the visibility flow, the read channel is the item flow and the
        // write channel is the mode flow.
        return this.visibleFlow;
    }

    @Override
    public StateFlow getReadChannel() {
        return this.itemFlow;
    }

    @Override
    public void setItem(Interruptions.Interruption2 value) {
        MutableStateFlow state;
        // This is the same retry loop as setVisible. A null value is allowed because the item flow
        // starts out as null.
        do {
            state = this.itemState;
        } while (!state.compareAndSet((Interruptions.Interruption2) state.getValue(), value));
    }

    @Override
    public StateFlow getWriteChannel() {
        return this.modeFlow;
    }

    @Override
    public void reconnect() {
        this.viewModelController.reconnect();
    }

    @Override
    public void disconnect() {
        this.viewModelController.start();
    }

    @Override
    public void close() {
        // The controller is released before this holder is removed from its sessions.
        this.viewModelController.release();
        this.viewModelController.removeSession(this);
    }

    @Override
    public int getSize() {
        // The size reported is the id fixed at construction.
        return this.id;
    }
}
