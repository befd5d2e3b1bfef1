/*
 * Wraps a generated screen-control view model and exposes its current screen plus one wrapper
 * object per sub-screen. Each wrapper is built on first use by a static create method from the
 * matching generated sub-model and the shared thread context, then cached in a Kotlin Lazy. Screen
 * changes go from the generated model to the ScreenObserver registered in the constructor. That
 * observer holds the controller weakly and calls dispatchScreenChanged, which calls
 * screenDidChange on every listener added through addObserver. currentScreen is not cached.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import technology.cariad.cat.remoteparkassist.generated.GeneratedAbortedViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedCustomDriveViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedFinishedViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioSelectionViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModelObserver;

public final class RemoteParkScreenController {
   public static final Companion Companion = new Companion(null);
   /**
    * Source of the current screen and of every sub-model that the create methods wrap.
    */
   public final GeneratedScreenControlViewModel generated;
   /**
    * Handed to every wrapper factory, and used by addObserver to build each listener's coroutine
    * scope.
    */
   public final ThreadContext threadContext;
   /**
    * Held strongly here so the bridge lives as long as the controller, while the bridge points
    * back only weakly.
    */
   public final ScreenObserver observer;
   /**
    * Holds listeners added through addObserver and removed through removeObserver;
    * dispatchScreenChanged notifies them.
    */
   public final ListenerRegistry observers;
   /**
    * Each Lazy field holds one sub-screen wrapper. LazyKt.lazy without a mode argument is
    * synchronized, so concurrent first calls still build a single instance, and later calls return
    * it.
    */
   private final Lazy finished;
   private final Lazy customDrive;
   private final Lazy engineStart;
   private final Lazy drive;
   private final Lazy scenarioSelection;
   private final Lazy lockscreen;
   private final Lazy reconnect;
   private final Lazy aborted;

   public RemoteParkScreenController(GeneratedScreenControlViewModel generated, ThreadContext threadContext) {
      Intrinsics.checkNotNullParameter(generated, "generated");
      Intrinsics.checkNotNullParameter(threadContext, "threadContext");
      this.generated = generated;
      this.threadContext = threadContext;
      this.observer = new ScreenObserver(this);
      this.observers = new ListenerRegistry();
      // Registration comes after observers is assigned, so a change reported during registration
      // already finds the registry. The lazy fields are assigned later, but dispatch never reads
      // them.
      generated.addObserver(this.observer, false);
      // The lambdas capture this reference and run only when the matching getter is first called,
      // so construction requests no sub-model from the generated model.
      RemoteParkScreenController self = this;
      this.finished = LazyKt.lazy(() -> createFinished(self));
      this.customDrive = LazyKt.lazy(() -> createCustomDrive(self));
      this.engineStart = LazyKt.lazy(() -> createEngineStart(self));
      this.drive = LazyKt.lazy(() -> createDrive(self));
      this.scenarioSelection = LazyKt.lazy(() -> createScenarioSelection(self));
      this.lockscreen = LazyKt.lazy(() -> createLockscreen(self));
      this.reconnect = LazyKt.lazy(() -> createReconnect(self));
      this.aborted = LazyKt.lazy(() -> createAborted(self));
   }

   /**
    * Builder for the scenarioSelection Lazy: fetches the sub-model, fails at once if it is null,
    * and wraps it with the controller's thread context. The other create methods repeat these
    * steps for their own sub-model and factory.
    */
   public static final NativeScenarioSelectionViewModel createScenarioSelection(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      NativeScenarioSelectionViewModel.Companion companion = NativeScenarioSelectionViewModel.Companion;
      GeneratedScenarioSelectionViewModel model = controller.generated.scenarioSelectionViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "scenarioSelectionViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Per-listener action that dispatchScreenChanged passes to notifyAll; Unit is the lambda's
    * return value.
    */
   public static final Unit notifyObserver(ScreenChangeObserver observer) {
      Intrinsics.checkNotNullParameter(observer, "it");
      observer.screenDidChange();
      return Unit.INSTANCE;
   }

   /**
    * Builder for the aborted Lazy.
    */
   public static final AbortedViewModel createAborted(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      AbortedViewModel.Companion companion = AbortedViewModel.Companion;
      GeneratedAbortedViewModel model = controller.generated.abortedViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "abortedViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the customDrive Lazy.
    */
   public static final CustomDriveViewModel createCustomDrive(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      CustomDriveViewModel.Companion companion = CustomDriveViewModel.Companion;
      GeneratedCustomDriveViewModel model = controller.generated.customDriveViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "customDriveViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the drive Lazy.
    */
   public static final DriveViewModel createDrive(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      DriveViewModel.Companion companion = DriveViewModel.Companion;
      GeneratedDriveViewModel model = controller.generated.driveViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "driveViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the engineStart Lazy; its factory comes from EngineStartPresenter.INSTANCE rather
    * than a Companion field.
    */
   public static final EngineStartPresenter createEngineStart(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      EngineStartPresenter.Companion companion = EngineStartPresenter.INSTANCE;
      GeneratedEngineStartViewModel model = controller.generated.engineStartViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "engineStartViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the finished Lazy, using the FACTORY constant of ParkingFinishedState2.
    */
   public static final ParkingFinishedState2 createFinished(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      ParkingFinishedState2.Factory companion = ParkingFinishedState2.FACTORY;
      GeneratedFinishedViewModel model = controller.generated.finishedViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "finishedViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the lockscreen Lazy.
    */
   public static final LockscreenPresenter createLockscreen(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      LockscreenPresenter.Factory companion = LockscreenPresenter.factory;
      GeneratedLockscreenViewModel model = controller.generated.lockscreenViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "lockscreenViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Builder for the reconnect Lazy; its sub-model comes from reconnectViewModel.
    */
   public static final ReconnectController createReconnect(RemoteParkScreenController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      ReconnectController.ReconnectControllerFactory companion = ReconnectController.factory;
      GeneratedReconnectButtonViewModel model = controller.generated.reconnectViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "reconnectViewModel(...)");
      return companion.create(model, controller.threadContext);
   }

   /**
    * Counterpart of addObserver: takes the listener out of the registry that dispatchScreenChanged
    * walks.
    */
   public final void removeObserver(ScreenChangeObserver observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      this.observers.unregister(observer);
   }

   /**
    * Reached from the weak bridge; notifyObserver runs for each registered listener. No screen is
    * passed, so listeners read the new one through currentScreen.
    */
   public final void dispatchScreenChanged() {
      this.observers.notifyAll(registered -> notifyObserver((ScreenChangeObserver)registered));
   }

   /**
    * Registers the listener with a scope built from the thread context's coroutine context. When
    * hapticAdded is true, the listener also gets one screenDidChange at once, on the calling
    * thread, so it can show the current screen without waiting for a change.
    */
   public final void addObserver(ScreenChangeObserver observer, boolean hapticAdded) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      this.observers.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), observer);
      if (hapticAdded) {
         observer.screenDidChange();
      }
   }

   /**
    * Asks the generated model on every call and converts its answer through
    * SceneStepType.fromScreen; a null generated screen fails here.
    */
   public final SceneStepType currentScreen() {
      SceneStepType.Companion companion = SceneStepType.Companion;
      GeneratedScreen screen = this.generated.currentScreen();
      Intrinsics.checkNotNullExpressionValue(screen, "currentScreen(...)");
      return companion.fromScreen(screen);
   }

   /**
    * This getter and those below run the matching create method on their first call and return the
    * cached wrapper afterwards.
    */
   public final AbortedViewModel getAborted() {
      return (AbortedViewModel)this.aborted.getValue();
   }

   public final CustomDriveViewModel getCustomDrive() {
      return (CustomDriveViewModel)this.customDrive.getValue();
   }

   public final DriveViewModel getDrive() {
      return (DriveViewModel)this.drive.getValue();
   }

   public final EngineStartPresenter getEngineStart() {
      return (EngineStartPresenter)this.engineStart.getValue();
   }

   public final ParkingFinishedState2 getFinished() {
      return (ParkingFinishedState2)this.finished.getValue();
   }

   public final LockscreenPresenter getLockscreen() {
      return (LockscreenPresenter)this.lockscreen.getValue();
   }

   public final ReconnectController getReconnect() {
      return (ReconnectController)this.reconnect.getValue();
   }

   public final NativeScenarioSelectionViewModel getScenarioSelection() {
      return (NativeScenarioSelectionViewModel)this.scenarioSelection.getValue();
   }

   /**
    * Kotlin companion whose create is equivalent to calling the constructor directly.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final RemoteParkScreenController create(GeneratedScreenControlViewModel generated, ThreadContext threadContext) {
         Intrinsics.checkNotNullParameter(generated, "generated");
         Intrinsics.checkNotNullParameter(threadContext, "threadContext");
         return new RemoteParkScreenController(generated, threadContext);
      }
   }

   /**
    * Bridge registered on the generated model; it forwards each screen change to the controller
    * while the controller is still reachable.
    */
   public static final class ScreenObserver implements GeneratedScreenControlViewModelObserver {
      // Weak so the generated view model does not keep the controller alive.
      public final WeakReference viewModel;

      public ScreenObserver(RemoteParkScreenController viewModel) {
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         this.viewModel = new WeakReference<>(viewModel);
      }

      @Override
      public void screenDidChange() {
         // Once the controller has been garbage collected, get returns null and the change is
         // dropped.
         RemoteParkScreenController controller = (RemoteParkScreenController)this.viewModel.get();
         if (controller != null) {
            controller.dispatchScreenChanged();
         }
      }
   }
}
