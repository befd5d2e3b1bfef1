/*
 * Exposes an ActionsHolder that tracks vehicle actions for one capability id. The holder observes
 * a source flow of action lists from its constructor. Each new list is logged, the loader is
 * invalidated, the list is stored in actionsState, which is read through the actionSetFlow field,
 * and onActionsChanged runs. A separate acknowledged set starts empty and is replaced by
 * setActionSet, or by updateActions, which merges incoming actions with the source and the current
 * acknowledged actions.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

public interface VehicleActionsProvider extends AlertsSource {
  ActionsHolder getActionsHolder();

  public static class ActionsHolder {

    public final String capabilityId;

    public final String logTag;

    public final StateFlowValue actionsState;

    public final StateFlow actionSetFlow;

    public final ActionsFlow.ValueUpdater actionsSource;

    public final ActionsLoader.Handle actionsLoader;

    public final Function1 actionsObserver;

    public final ActionsFlow.ValueUpdater actionSetState;

    public ActionsHolder(String capabilityId, DefaultConstructorMarker defaultConstructorMarker) {
      this(capabilityId);
    }

    public ActionsHolder(String capabilityId) {
      Intrinsics.checkNotNullParameter(capabilityId, "capabilityId");
      this.capabilityId = capabilityId;
      this.logTag = "connectedvehicle: " + TypeFactory.getClassInfo(ActionsHolder.class).getSimpleName();
      this.actionsState = ChannelUtilsKt.wrapNullable(CollectionUtilsKt.emptyList());
      this.actionSetFlow = FlowKt.asStateFlow(this.actionsState);
      this.actionsSource = MutableActionsFlowFactory.create(CollectionUtilsKt.emptyList());
      ActionsHolder holder = this;
      // The loader's supplier reads the source flow's current value each time it runs, so it sees
      // the latest list rather than one captured here.
      this.actionsLoader = ActionsLoaderFactory.create(() -> fetchActions(holder));
      this.actionsObserver = actions -> applyActions(this, (List) actions);
      this.actionSetState = MutableActionsFlowFactory.create(new Acknowledged(new LinkedHashSet()));
      // Observation starts last, after every field the observer uses (logTag, actionsLoader and
      // actionsState) has been assigned.
      ActionsObserverUtils.observe(getActionsFlow(), false, ObservationScope.DEFAULT, this.actionsObserver, 1, null);
    }

    public static final List fetchActions(ActionsHolder actionsHolder) {
      return (List) actionsHolder.getActionsFlow().getValue();
    }

    public static final KotlinUnit applyActions(final ActionsHolder actionsHolder, List list) {
      Intrinsics.checkNotNullParameter(list, "it");
      Logger4.Companion.log(LogLevel.DEBUG, actionsHolder.logTag, null, false, () -> describeActions(list), 6, null);
      // The loader is invalidated before the new list is stored and before the hook runs.
      actionsHolder.actionsLoader.invalidate();
      actionsHolder.actionsState.setValue(list);
      actionsHolder.onActionsChanged();
      return KotlinUnit.INSTANCE;
    }

    public static final String describeActions(List actions) {
      return "vehicleActionsObserver: new actions " + actions;
    }

    /**
     * This returns the acknowledged set's flow, not the flow held in the actionSetFlow field.
     */
    public final ActionsFlow getActionSetFlow() {
      return this.actionSetState.getFlow();
    }

    public final String getCapabilityId() {
      return this.capabilityId;
    }

    public final ActionsFlow getActionsFlow() {
      return this.actionsSource.getFlow();
    }

    /**
     * This empty hook runs after each new list from the source has been stored in actionsState.
     */
    public void onActionsChanged() {
    }

    public final void setActionSet(Acknowledged acknowledged) {
      Intrinsics.checkNotNullParameter(acknowledged, "value");
      this.actionSetState.update(acknowledged);
    }

    public final void updateActions(List list) {
      Intrinsics.checkNotNullParameter(list, "actions");
      // Reads the current acknowledged actions, merges them with the source and the incoming list,
      // and publishes the result as a new Acknowledged.
      this.actionSetState.update(new Acknowledged(ActionSetMerger.merge(this.actionsSource, list, ((Acknowledged) getActionSetFlow().getValue()).getActions())));
    }
  }
}
