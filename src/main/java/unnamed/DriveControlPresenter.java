/*
 * Adapts a generated drive-control model for app-side observers. Getters read the generated model
 * on each call and turn its direction and scenario types into DrivingDirectionModel and
 * ScenarioTypeModel. The start, finish and scenario-selection commands are posted to the
 * ThreadContext executor. Changes flow from the generated model into the nested ViewModelObserver,
 * which holds the presenter weakly and calls a static dispatch helper. That helper calls a set
 * method, which fans the value out through the ListenerRegistry using an emit helper. The
 * constructor registers the nested observer itself, so a presenter is live as soon as it is built.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedDrivingDirection;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryType;

/**
 * Wraps a GeneratedDriveControlViewModel and forwards its state changes to the registered observers.
 */
public final class DriveControlPresenter {
    /**
     * Shared factory instance, built through the DefaultConstructorMarker constructor with null,
     * which only delegates to the no-argument one.
     */
    public final static DriveControlPresenter.Factory FACTORY = new DriveControlPresenter.Factory(null);
    /**
     * The wrapped model. Every getter reads from it on each call, and every command is applied to
     * it later on the executor.
     */
    public final GeneratedDriveControlViewModel generatedViewModel;
    /**
     * Callback object registered with generatedViewModel in the constructor. The presenter holds
     * it strongly, while it holds the presenter only through a weak reference.
     */
    public final DriveControlPresenter.ViewModelObserver observer;
    /**
     * Observers fed by the set methods. Entries are added together with a coroutine scope in
     * addObserver and dropped by removeObserver.
     */
    public final ListenerRegistry observers;
    /**
     * Supplies both the executor that runs commands and the coroutine context used when observers
     * are registered.
     */
    public final ThreadContext threadContext;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws before any field is assigned.
     */
    public DriveControlPresenter(GeneratedDriveControlViewModel generatedViewModel2, ThreadContext threadContext2) {
        Intrinsics.checkNotNullParameter(generatedViewModel2, "generated");
        Intrinsics.checkNotNullParameter(threadContext2, "threadContext");
        this.generatedViewModel = generatedViewModel2;
        this.threadContext = threadContext2;
        this.observer = new DriveControlPresenter.ViewModelObserver(this);
        this.observers = new ListenerRegistry();
        GeneratedDriveControlViewModel generatedDriveControlViewModel = this.generatedViewModel;
        DriveControlPresenter.ViewModelObserver viewModelObserver = this.observer;
        // Registered last, after observers exists, because ViewModelObserver callbacks reach
        // this.observers through the set methods and would find it unset if they arrived earlier.
        generatedDriveControlViewModel.addObserver(viewModelObserver, false);
    }

    /**
     * Per-observer step behind setDriveControlText. notifyAll calls it once for each registered
     * observer, and it returns Unit.INSTANCE as a Kotlin function result; the other emit helpers
     * have the same shape.
     */
    public static final Unit emitDriveControlText(String $newText, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter($newText, "$newText");
        Intrinsics.checkNotNullParameter(it, "");
        it.driveControlTextDidChange($newText);
        return Unit.INSTANCE;
    }

    /**
     * The conversion to DrivingDirectionModel runs once per observer, not once per change.
     */
    public static final Unit emitDrivingDirection(GeneratedDrivingDirection $direction, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter($direction, "$direction");
        Intrinsics.checkNotNullParameter(it, "");
        it.currentDrivingDirectionDidChange(DrivingDirectionModel.Companion.fromGenerated($direction));
        return Unit.INSTANCE;
    }

    /**
     * Body of the task that finishDriving posts to the executor. It takes the presenter as a
     * parameter instead of capturing it, and the other perform helpers do the same for their
     * commands.
     */
    public static final Unit performFinishDriving(DriveControlPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.finishDriving();
        return Unit.INSTANCE;
    }

    public static final Unit performFinishReversing(DriveControlPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.finishReversing();
        return Unit.INSTANCE;
    }

    public static final Unit performOpenScenarioSelection(DriveControlPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.openScenarioSelection();
        return Unit.INSTANCE;
    }

    /**
     * Boolean values need no null check, unlike the string and enum emit helpers.
     */
    public static final Unit emitReverseControlEnabled(boolean z, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter(it, "");
        it.reverseControlEnabledDidChange(z);
        return Unit.INSTANCE;
    }

    public static final Unit emitScenarioSelectionControlEnabled(boolean z, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter(it, "");
        it.scenarioSelectionControlEnabledDidChange(z);
        return Unit.INSTANCE;
    }

    public static final Unit performStartDriving(DriveControlPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.startDriving();
        return Unit.INSTANCE;
    }

    public static final Unit performStartReversing(DriveControlPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.startReversing();
        return Unit.INSTANCE;
    }

    /**
     * Converts the generated scenario type into ScenarioTypeModel separately for each observer
     * before notifying it.
     */
    public static final Unit emitCurrentScenarioType(GeneratedScenarioListEntryType $newType, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter($newType, "$newType");
        Intrinsics.checkNotNullParameter(it, "");
        it.currentScenarioTypeDidChange(ScenarioTypeModel.Companion.fromGenerated($newType));
        return Unit.INSTANCE;
    }

    public static final Unit emitDriveControlEnabled(boolean z, DriveControlObserver it) {
        Intrinsics.checkNotNullParameter(it, "");
        it.driveControlEnabledDidChange(z);
        return Unit.INSTANCE;
    }

    /**
     * Reached from ViewModelObserver through dispatchReverseControlEnabled, and calls
     * emitReverseControlEnabled for every registered observer. Each set method below follows the
     * same route for its own value.
     */
    public final void setReverseControlEnabled(boolean z) {
        this.observers.notifyAll(given -> emitReverseControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setScenarioSelectionControlEnabled(boolean z) {
        this.observers.notifyAll(given -> emitScenarioSelectionControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setCurrentScenarioType(GeneratedScenarioListEntryType generatedScenarioListEntryType) {
        this.observers.notifyAll(given -> emitCurrentScenarioType(generatedScenarioListEntryType, (DriveControlObserver) given));
    }

    public final void setDriveControlEnabled(boolean z) {
        this.observers.notifyAll(given -> emitDriveControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setDriveControlText(String str) {
        this.observers.notifyAll(given -> emitDriveControlText(str, (DriveControlObserver) given));
    }

    public final void setDrivingDirection(GeneratedDrivingDirection generatedDrivingDirection) {
        this.observers.notifyAll(given -> emitDrivingDirection(generatedDrivingDirection, (DriveControlObserver) given));
    }

    /**
     * Registers the observer paired with a fresh CoroutineScope built from the thread context's
     * coroutine context. When z is true, the current state is then pushed synchronously on the
     * calling thread in a fixed order: drive enabled, drive text, reverse enabled, direction,
     * scenario selection enabled, scenario type.
     */
    public final void addObserver(DriveControlObserver oServer, boolean z) {
        Intrinsics.checkNotNullParameter(oServer, "observer");
        this.observers.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), oServer);
        // The reverse and scenario-selection control texts are only available through their
        // getters and are not part of this replay.
        if (z) {
            oServer.driveControlEnabledDidChange(isDriveControlEnabled());
            oServer.driveControlTextDidChange(getDriveControlText());
            oServer.reverseControlEnabledDidChange(isReverseControlEnabled());
            oServer.currentDrivingDirectionDidChange(getDrivingDirection());
            oServer.scenarioSelectionControlEnabledDidChange(isScenarioSelectionControlEnabled());
            oServer.currentScenarioTypeDidChange(getCurrentScenarioType());
        }
    }

    /**
     * Reads the generated model on every call, with no caching. A null from the model fails the
     * checkNotNullExpressionValue check before conversion.
     */
    public final ScenarioTypeModel getCurrentScenarioType() {
        ScenarioTypeModel.Companion companion = ScenarioTypeModel.Companion;
        GeneratedScenarioListEntryType currentScenarioType = this.generatedViewModel.currentScenarioType();
        Intrinsics.checkNotNullExpressionValue(currentScenarioType, "currentScenarioType(...)");
        return companion.fromGenerated(currentScenarioType);
    }

    /**
     * Read straight from the generated model each time, so it reflects the model even before a
     * change notification has reached observers.
     */
    public final boolean isDriveControlEnabled() {
        return this.generatedViewModel.driveControlEnabled();
    }

    /**
     * Static bridge that ViewModelObserver calls once it has recovered the presenter from its weak
     * reference. Each dispatch helper forwards to the matching set method.
     */
    public static final void dispatchCurrentScenarioType(DriveControlPresenter driveControlPresenter, GeneratedScenarioListEntryType generatedScenarioListEntryType) {
        driveControlPresenter.setCurrentScenarioType(generatedScenarioListEntryType);
    }

    public static final void dispatchDriveControlEnabled(DriveControlPresenter driveControlPresenter, boolean z) {
        driveControlPresenter.setDriveControlEnabled(z);
    }

    public static final void dispatchDriveControlText(DriveControlPresenter driveControlPresenter, String str) {
        driveControlPresenter.setDriveControlText(str);
    }

    public static final void dispatchDrivingDirection(DriveControlPresenter driveControlPresenter, GeneratedDrivingDirection generatedDrivingDirection) {
        driveControlPresenter.setDrivingDirection(generatedDrivingDirection);
    }

    public static final void dispatchReverseControlEnabled(DriveControlPresenter driveControlPresenter, boolean z) {
        driveControlPresenter.setReverseControlEnabled(z);
    }

    public static final void dispatchScenarioSelectionControlEnabled(DriveControlPresenter driveControlPresenter, boolean z) {
        driveControlPresenter.setScenarioSelectionControlEnabled(z);
    }

    /**
     * Returns as soon as the task is handed to the executor, and finishDriving on the generated
     * model runs later on the executor's thread. Every command method here works the same way.
     */
    public final void finishDriving() {
        this.threadContext.getExecutor().execute(() -> performFinishDriving(this));
    }

    public final void finishReversing() {
        this.threadContext.getExecutor().execute(() -> performFinishReversing(this));
    }

    public final DrivingDirectionModel getDrivingDirection() {
        DrivingDirectionModel.Companion companion = DrivingDirectionModel.Companion;
        GeneratedDrivingDirection generatedDrivingDirection = this.generatedViewModel.drivingDirection();
        Intrinsics.checkNotNullExpressionValue(generatedDrivingDirection, "drivingDirection(...)");
        return companion.fromGenerated(generatedDrivingDirection);
    }

    /**
     * Like the other text getters, fails on a null from the generated model instead of returning
     * null.
     */
    public final String getDriveControlText() {
        String driveControlText = this.generatedViewModel.driveControlText();
        Intrinsics.checkNotNullExpressionValue(driveControlText, "driveControlText(...)");
        return driveControlText;
    }

    public final String getReverseControlText() {
        String reverseControlText = this.generatedViewModel.reverseControlText();
        Intrinsics.checkNotNullExpressionValue(reverseControlText, "reverseControlText(...)");
        return reverseControlText;
    }

    public final String getScenarioSelectionControlText() {
        String scenarioSelectionControlText = this.generatedViewModel.scenarioSelectionControlText();
        Intrinsics.checkNotNullExpressionValue(scenarioSelectionControlText, "scenarioSelectionControlText(...)");
        return scenarioSelectionControlText;
    }

    public final boolean isReverseControlEnabled() {
        return this.generatedViewModel.reverseControlEnabled();
    }

    public final boolean isScenarioSelectionControlEnabled() {
        return this.generatedViewModel.scenarioSelectionControlEnabled();
    }

    public final void openScenarioSelection() {
        this.threadContext.getExecutor().execute(() -> performOpenScenarioSelection(this));
    }

    /**
     * Only removes the observer from the registry; the generated-model callback registered in the
     * constructor stays in place.
     */
    public final void removeObserver(DriveControlObserver oServer) {
        Intrinsics.checkNotNullParameter(oServer, "observer");
        this.observers.unregister(oServer);
    }

    public final void startDriving() {
        this.threadContext.getExecutor().execute(() -> performStartDriving(this));
    }

    public final void startReversing() {
        this.threadContext.getExecutor().execute(() -> performStartReversing(this));
    }

    /**
     * Creates presenters and is reachable through the static FACTORY field.
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * The marker argument is ignored; it only selects this overload.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Applies the same null checks as the constructor, then builds a new presenter, which
         * registers itself with the generated model immediately.
         */
        public final DriveControlPresenter create(GeneratedDriveControlViewModel generatedDriveControlViewModel, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generatedDriveControlViewModel, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new DriveControlPresenter(generatedDriveControlViewModel, threadContext);
        }
    }

    /**
     * Receives callbacks from the generated model and routes them to the presenter through the
     * static dispatch helpers. Because the presenter is held through a WeakReference, this object
     * does not keep it reachable, and once it has been collected every callback does nothing.
     */
    public static final class ViewModelObserver implements GeneratedDriveControlViewModelObserver {
        public final WeakReference viewModelRef;

        public ViewModelObserver(DriveControlPresenter driveControlPresenter) {
            Intrinsics.checkNotNullParameter(driveControlPresenter, "viewModel");
            this.viewModelRef = new WeakReference<>(driveControlPresenter);
        }

        /**
         * Checks the incoming type for null, then dispatches only if the presenter is still alive.
         */
        @Override
        public void currentScenarioTypeDidChange(GeneratedScenarioListEntryType generatedScenarioListEntryType) {
            Intrinsics.checkNotNullParameter(generatedScenarioListEntryType, "newType");
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchCurrentScenarioType(driveControlPresenter, generatedScenarioListEntryType);
            }
        }

        @Override
        public void drivingDirectionDidChange(GeneratedDrivingDirection generatedDrivingDirection) {
            Intrinsics.checkNotNullParameter(generatedDrivingDirection, "direction");
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchDrivingDirection(driveControlPresenter, generatedDrivingDirection);
            }
        }

        /**
         * Boolean callbacks skip the null check and go straight to the weak-reference lookup.
         */
        @Override
        public void driveControlEnabledDidChange(boolean z) {
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchDriveControlEnabled(driveControlPresenter, z);
            }
        }

        @Override
        public void driveControlTextDidChange(String str) {
            Intrinsics.checkNotNullParameter(str, "newText");
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchDriveControlText(driveControlPresenter, str);
            }
        }

        @Override
        public void reverseControlEnabledDidChange(boolean z) {
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchReverseControlEnabled(driveControlPresenter, z);
            }
        }

        @Override
        public void scenarioSelectionControlEnabledDidChange(boolean z) {
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchScenarioSelectionControlEnabled(driveControlPresenter, z);
            }
        }
    }
}
