package unnamed;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedDrivingDirection;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryType;

/**
 * Wraps a GeneratedDriveControlViewModel and forwards its state changes to the registered observers.
 */
public final class DriveControlPresenter {
    public final static DriveControlPresenter.Factory FACTORY = new DriveControlPresenter.Factory(null);
    public final GeneratedDriveControlViewModel generatedViewModel;
    public final DriveControlPresenter.ViewModelObserver observer;
    public final ListenerRegistry observers;
    public final ThreadContext threadContext;

    public DriveControlPresenter(GeneratedDriveControlViewModel generatedViewModel2, ThreadContext threadContext2) {
        NullChecks.checkNotNullParameter(generatedViewModel2, "generated");
        NullChecks.checkNotNullParameter(threadContext2, "threadContext");
        this.generatedViewModel = generatedViewModel2;
        this.threadContext = threadContext2;
        this.observer = new DriveControlPresenter.ViewModelObserver(this);
        this.observers = new ListenerRegistry();
        GeneratedDriveControlViewModel generatedDriveControlViewModel = this.generatedViewModel;
        DriveControlPresenter.ViewModelObserver viewModelObserver = this.observer;
        generatedDriveControlViewModel.addObserver(viewModelObserver, false);
    }

    public static final KotlinUnit emitDriveControlText(String $newText, DriveControlObserver it) {
        NullChecks.checkNotNullParameter($newText, "$newText");
        NullChecks.checkNotNullParameter(it, "");
        it.driveControlTextDidChange($newText);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit emitDrivingDirection(GeneratedDrivingDirection $direction, DriveControlObserver it) {
        NullChecks.checkNotNullParameter($direction, "$direction");
        NullChecks.checkNotNullParameter(it, "");
        it.currentDrivingDirectionDidChange(DrivingDirectionModel.Companion.fromGenerated($direction));
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit performFinishDriving(DriveControlPresenter this$0) {
        NullChecks.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.finishDriving();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit performFinishReversing(DriveControlPresenter this$0) {
        NullChecks.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.finishReversing();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit performOpenScenarioSelection(DriveControlPresenter this$0) {
        NullChecks.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.openScenarioSelection();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit emitReverseControlEnabled(boolean z, DriveControlObserver it) {
        NullChecks.checkNotNullParameter(it, "");
        it.reverseControlEnabledDidChange(z);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit emitScenarioSelectionControlEnabled(boolean z, DriveControlObserver it) {
        NullChecks.checkNotNullParameter(it, "");
        it.scenarioSelectionControlEnabledDidChange(z);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit performStartDriving(DriveControlPresenter this$0) {
        NullChecks.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.startDriving();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit performStartReversing(DriveControlPresenter this$0) {
        NullChecks.checkNotNullParameter(this$0, "");
        this$0.generatedViewModel.startReversing();
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit emitCurrentScenarioType(GeneratedScenarioListEntryType $newType, DriveControlObserver it) {
        NullChecks.checkNotNullParameter($newType, "$newType");
        NullChecks.checkNotNullParameter(it, "");
        it.currentScenarioTypeDidChange(ScenarioTypeModel.Companion.fromGenerated($newType));
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit emitDriveControlEnabled(boolean z, DriveControlObserver it) {
        NullChecks.checkNotNullParameter(it, "");
        it.driveControlEnabledDidChange(z);
        return KotlinUnit.INSTANCE;
    }

    public final void setReverseControlEnabled(boolean z) {
        this.observers.dispatch(given -> emitReverseControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setScenarioSelectionControlEnabled(boolean z) {
        this.observers.dispatch(given -> emitScenarioSelectionControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setCurrentScenarioType(GeneratedScenarioListEntryType generatedScenarioListEntryType) {
        this.observers.dispatch(given -> emitCurrentScenarioType(generatedScenarioListEntryType, (DriveControlObserver) given));
    }

    public final void setDriveControlEnabled(boolean z) {
        this.observers.dispatch(given -> emitDriveControlEnabled(z, (DriveControlObserver) given));
    }

    public final void setDriveControlText(String str) {
        this.observers.dispatch(given -> emitDriveControlText(str, (DriveControlObserver) given));
    }

    public final void setDrivingDirection(GeneratedDrivingDirection generatedDrivingDirection) {
        this.observers.dispatch(given -> emitDrivingDirection(generatedDrivingDirection, (DriveControlObserver) given));
    }

    public final void addObserver(DriveControlObserver oServer, boolean z) {
        NullChecks.checkNotNullParameter(oServer, "observer");
        this.observers.add(ScopeFactory.create(this.threadContext.getObserverContext()), oServer);
        if (z) {
            oServer.driveControlEnabledDidChange(isDriveControlEnabled());
            oServer.driveControlTextDidChange(getDriveControlText());
            oServer.reverseControlEnabledDidChange(isReverseControlEnabled());
            oServer.currentDrivingDirectionDidChange(getDrivingDirection());
            oServer.scenarioSelectionControlEnabledDidChange(isScenarioSelectionControlEnabled());
            oServer.currentScenarioTypeDidChange(getCurrentScenarioType());
        }
    }

    public final ScenarioTypeModel getCurrentScenarioType() {
        ScenarioTypeModel.Companion companion = ScenarioTypeModel.Companion;
        GeneratedScenarioListEntryType currentScenarioType = this.generatedViewModel.currentScenarioType();
        NullChecks.checkNotNullExpressionValue(currentScenarioType, "currentScenarioType(...)");
        return companion.fromGenerated(currentScenarioType);
    }

    public final boolean isDriveControlEnabled() {
        return this.generatedViewModel.driveControlEnabled();
    }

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

    public final void finishDriving() {
        this.threadContext.getModelExecutor().execute(() -> performFinishDriving(this));
    }

    public final void finishReversing() {
        this.threadContext.getModelExecutor().execute(() -> performFinishReversing(this));
    }

    public final DrivingDirectionModel getDrivingDirection() {
        DrivingDirectionModel.Companion companion = DrivingDirectionModel.Companion;
        GeneratedDrivingDirection generatedDrivingDirection = this.generatedViewModel.drivingDirection();
        NullChecks.checkNotNullExpressionValue(generatedDrivingDirection, "drivingDirection(...)");
        return companion.fromGenerated(generatedDrivingDirection);
    }

    public final String getDriveControlText() {
        String driveControlText = this.generatedViewModel.driveControlText();
        NullChecks.checkNotNullExpressionValue(driveControlText, "driveControlText(...)");
        return driveControlText;
    }

    public final String getReverseControlText() {
        String reverseControlText = this.generatedViewModel.reverseControlText();
        NullChecks.checkNotNullExpressionValue(reverseControlText, "reverseControlText(...)");
        return reverseControlText;
    }

    public final String getScenarioSelectionControlText() {
        String scenarioSelectionControlText = this.generatedViewModel.scenarioSelectionControlText();
        NullChecks.checkNotNullExpressionValue(scenarioSelectionControlText, "scenarioSelectionControlText(...)");
        return scenarioSelectionControlText;
    }

    public final boolean isReverseControlEnabled() {
        return this.generatedViewModel.reverseControlEnabled();
    }

    public final boolean isScenarioSelectionControlEnabled() {
        return this.generatedViewModel.scenarioSelectionControlEnabled();
    }

    public final void openScenarioSelection() {
        this.threadContext.getModelExecutor().execute(() -> performOpenScenarioSelection(this));
    }

    public final void removeObserver(DriveControlObserver oServer) {
        NullChecks.checkNotNullParameter(oServer, "observer");
        this.observers.remove(oServer);
    }

    public final void startDriving() {
        this.threadContext.getModelExecutor().execute(() -> performStartDriving(this));
    }

    public final void startReversing() {
        this.threadContext.getModelExecutor().execute(() -> performStartReversing(this));
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(ConstructorMarker marker) {
            this();
        }

        public final DriveControlPresenter create(GeneratedDriveControlViewModel generatedDriveControlViewModel, ThreadContext threadContext) {
            NullChecks.checkNotNullParameter(generatedDriveControlViewModel, "generated");
            NullChecks.checkNotNullParameter(threadContext, "threadContext");
            return new DriveControlPresenter(generatedDriveControlViewModel, threadContext);
        }
    }

    public static final class ViewModelObserver implements GeneratedDriveControlViewModelObserver {
        public final WeakReference viewModelRef;

        public ViewModelObserver(DriveControlPresenter driveControlPresenter) {
            NullChecks.checkNotNullParameter(driveControlPresenter, "viewModel");
            this.viewModelRef = new WeakReference<>(driveControlPresenter);
        }

        @Override
        public void currentScenarioTypeDidChange(GeneratedScenarioListEntryType generatedScenarioListEntryType) {
            NullChecks.checkNotNullParameter(generatedScenarioListEntryType, "newType");
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchCurrentScenarioType(driveControlPresenter, generatedScenarioListEntryType);
            }
        }

        @Override
        public void drivingDirectionDidChange(GeneratedDrivingDirection generatedDrivingDirection) {
            NullChecks.checkNotNullParameter(generatedDrivingDirection, "direction");
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchDrivingDirection(driveControlPresenter, generatedDrivingDirection);
            }
        }

        @Override
        public void driveControlEnabledDidChange(boolean z) {
            DriveControlPresenter driveControlPresenter = (DriveControlPresenter) this.viewModelRef.get();
            if (driveControlPresenter != null) {
              DriveControlPresenter.dispatchDriveControlEnabled(driveControlPresenter, z);
            }
        }

        @Override
        public void driveControlTextDidChange(String str) {
            NullChecks.checkNotNullParameter(str, "newText");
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
