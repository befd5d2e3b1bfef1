/*
 * Keeps the state of the parking-finished screen and pushes each change to registered
 * LifecycleHooks observers. Vehicle values arrive through applyValues, and state changes arrive
 * through onFirstState, onSecondState and onThirdState. Both paths go only through the
 * change-detecting setters, so an observer is notified once per real change and never for a
 * repeated value. attach can replay the whole current state to a new observer. startCloseWindows,
 * stopCloseWindows and dispose turn user actions into performUserAction calls. updateDoorLock
 * derives parked from the door, lock and flap values, so it must run after those setters.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ParkingFinishedPresenter extends ScreenController implements ViewModelController.ViewController {
   /**
    * Observer list built on the dependencies' dispatcher; every setter that changes a value pushes
    * the change through its notifyObservers.
    */
   public final PresenterObservers observers;
   public final ScreenType currentState;
   /**
    * Returned by getScreenActions: the classes of the three state families that onFirstState,
    * onSecondState and onThirdState check against.
    */
   public final Set observedTypes;
   public final Set stateTypes;
   public ParkingManeuverStatus parkingState;
   public AppStatusAlert lastEvent;
   public VehicleStatus doorState;
   public Interruptions.Expiration closeWindowsMode;
   /**
    * Backs isTimerActive and setTimerActive; nothing else reads or writes it.
    */
   public boolean flapsOpen;
   public boolean sensorActive;
   /**
    * doorsOpen, flapsState and lockState are nullable, and updateDoorLock treats null like the
    * value that allows parked. getFlapsState returns doorsOpen, and getDoorsOpen returns
    * flapsState.
    */
   public Boolean doorsOpen;
   public Boolean flapsState;
   public Boolean lockState;
   public boolean closing;
   public boolean closeWindowsEnabled;
   public boolean windowsOpen;
   public boolean parked;
   public boolean parkingEnabled;

   public ParkingFinishedPresenter(ParkAssistDependencies dependencies) {
      super(dependencies);
      // Kotlin classes of the three state families; the same local is reused below for the action
      // set.
      Set types = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(FirstModeState.class), Reflection.getOrCreateKotlinClass(ParkingScreenState.class), Reflection.getOrCreateKotlinClass(ParkingManeuverState.class)});
      this.currentState = ScreenType.PARKING_FINISHED;
      this.observedTypes = types;
      // Returned from getDefaultActions. It lists every ActionKind that this class passes to
      // performUserAction.
      types = SetsKt.setOf(new ActionKind[]{ActionKind.FINISH_REQUEST_WINDOW_STATUS, ActionKind.FINISH_START_CLOSE_WINDOWS, ActionKind.FINISH_STOP_CLOSE_WINDOWS});
      this.stateTypes = types;
      this.observers = new PresenterObservers(dependencies.getDispatcher());
      // parkingState, lastEvent, doorState and parkingEnabled get explicit start values. Every
      // other field starts at false or null, so closeWindowsMode stays null until a state handler
      // sets it.
      this.parkingState = ParkingManeuverStatus.INIT;
      this.lastEvent = AppStatusAlert.NONE;
      this.doorState = VehicleStatus.UNKNOWN;
      this.parkingEnabled = true;
   }

   @Override
   public ScreenType getState() {
      return this.currentState;
   }

   @Override
   public Set getScreenActions() {
      return this.observedTypes;
   }

   @Override
   public Set getDefaultActions() {
      return this.stateTypes;
   }

   @Override
   public ViewModelController getStateProvider() {
      return this;
   }

   /** The screen's name is the presenter's tag. */
   @Override
   public String getName() {
      return this.getTag();
   }

   public ParkingManeuverStatus getParkingState() {
      return this.parkingState;
   }

   public VehicleStatus getDoorState() {
      return this.doorState;
   }

   public Interruptions.Expiration getCloseWindowsMode() {
      return this.closeWindowsMode;
   }

   public boolean isClosing() {
      return this.closing;
   }

   public boolean isCloseWindowsEnabled() {
      return this.closeWindowsEnabled;
   }

   public boolean isWindowsOpen() {
      return this.windowsOpen;
   }

   /**
    * Reports whether the dependencies support closing windows rather than a stored field. It has
    * no setter or notify helper, so it reaches observers only through the attach replay, as
    * setConfirmed.
    */
   public boolean isDoorClosed() {
      return this.getDependencies().isClosingWindowsSupported();
   }

   public Boolean getFlapsState() {
      return this.doorsOpen;
   }

   public Boolean getDoorsOpen() {
      return this.flapsState;
   }

   public Boolean getLockState() {
      return this.lockState;
   }

   public boolean isSensorActive() {
      return this.sensorActive;
   }

   public boolean isParked() {
      return this.parked;
   }

   public boolean isParkingEnabled() {
      return this.parkingEnabled;
   }

   public boolean isTimerActive() {
      return this.flapsOpen;
   }

   public void setState(ParkingManeuverStatus value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Same pattern in every setter below: compare with the stored value, then store and notify
      // only on a change. Feeding identical values again therefore causes no observer calls.
      if (this.parkingState != value) {
         this.parkingState = value;
         this.observers.notifyObservers(observer -> notifyState(this, (LifecycleHooks) observer));
      }

   }

   public void setTimerActive(boolean value) {
      if (this.flapsOpen != value) {
         this.flapsOpen = value;
         this.observers.notifyObservers(observer -> notifyTimerActive(this, (LifecycleHooks) observer));
      }

   }

   public void setSensorActive(boolean value) {
      if (this.sensorActive != value) {
         this.sensorActive = value;
         this.observers.notifyObservers(observer -> notifySensorActive(this, (LifecycleHooks) observer));
      }

   }

   public final void setFlapsState(Boolean value) {
      // Intrinsics.areEqual compares the nullable Booleans null-safely, so a move from null to
      // FALSE counts as a change and notifies.
      if (!Intrinsics.areEqual(this.flapsState, value)) {
         this.flapsState = value;
         // Calls notifyDoorsOpen, which sends getDoorsOpen(), that is this flapsState field, to
         // setDialogVisible.
         this.observers.notifyObservers(observer -> notifyDoorsOpen(this, (LifecycleHooks) observer));
      }

   }

   public final void setDoorsOpen(Boolean value) {
      if (!Intrinsics.areEqual(this.doorsOpen, value)) {
         this.doorsOpen = value;
         // Calls notifyFlapsState, which sends getFlapsState(), that is this doorsOpen field, to
         // setPending.
         this.observers.notifyObservers(observer -> notifyFlapsState(this, (LifecycleHooks) observer));
      }

   }

   public final void setLockState(Boolean value) {
      if (!Intrinsics.areEqual(this.lockState, value)) {
         this.lockState = value;
         this.observers.notifyObservers(observer -> notifyLockState(this, (LifecycleHooks) observer));
      }

   }

   public final void setDoorState(VehicleStatus value) {
      if (this.doorState != value) {
         this.doorState = value;
         this.observers.notifyObservers(observer -> notifyDoorState(this, (LifecycleHooks) observer));
      }

   }

   public final void updateDoorLock() {
      // parked is true only when doorState is CLOSED_AND_LOCKED, getLockState() is null or FALSE,
      // and getFlapsState() and getDoorsOpen() are each null or TRUE. Example: CLOSED_AND_LOCKED
      // with lock FALSE, doorsOpen null and flapsState TRUE gives true; the same values with lock
      // TRUE give false.
      this.setParked(this.getDoorState() == VehicleStatus.CLOSED_AND_LOCKED && (this.getLockState() == null || Intrinsics.areEqual(this.getLockState(), Boolean.FALSE)) && (this.getFlapsState() == null || Intrinsics.areEqual(this.getFlapsState(), Boolean.TRUE)) && (this.getDoorsOpen() == null || Intrinsics.areEqual(this.getDoorsOpen(), Boolean.TRUE)));
   }

   public final void updateWindowsEnabled(boolean value) {
      // The flag is the AND of the caller's request and the dependencies' support, so
      // updateWindowsEnabled(true) still yields false when closing windows is unsupported.
      boolean newValue = false;
      if (this.getDependencies().isClosingWindowsSupported() && value) {
         newValue = true;
      }

      if (this.closeWindowsEnabled != newValue) {
         this.closeWindowsEnabled = newValue;
         this.observers.notifyObservers(observer -> notifyCloseWindowsEnabled(this, (LifecycleHooks) observer));
      }

   }

   public final void setWindowsOpen(boolean value) {
      if (this.windowsOpen != value) {
         this.windowsOpen = value;
         this.observers.notifyObservers(observer -> notifyWindowsOpen(this, (LifecycleHooks) observer));
      }
   }

   public final void setParked(boolean value) {
      if (this.parked != value) {
         this.parked = value;
         this.observers.notifyObservers(observer -> notifyParked(this, (LifecycleHooks) observer));
      }
   }

   public final void setParkingEnabled(boolean value) {
      if (this.parkingEnabled != value) {
         this.parkingEnabled = value;
         this.observers.notifyObservers(observer -> notifyParkingEnabled(this, (LifecycleHooks) observer));
      }
   }

   public void setCloseWindowsMode(Interruptions.Expiration value) {
      if (!Intrinsics.areEqual(this.closeWindowsMode, value)) {
         this.closeWindowsMode = value;
         // Unlike the other setters, the helper gets the new value captured here rather than
         // reading it back through a getter.
         this.observers.notifyObservers(observer -> notifyCloseWindowsMode(value, (LifecycleHooks) observer));
      }

   }

   @Override
   public void applyValues(VehicleStatusErrorInterruptor values) {
      Intrinsics.checkNotNullParameter(values, "values");
      Boolean openState;
      VehicleStatus status;
      // Each branch maps the flags to a VehicleStatus in a fixed priority: doors or flaps open
      // beats unlocked, which beats closed and locked. Closed and locked needs both flags
      // explicitly FALSE. Example: doorsOrFlapsOpen FALSE with unlocked null falls through to
      // UNKNOWN.
      if (values instanceof FirstModeValues) {
         FirstModeValues firstValues = (FirstModeValues)values;
         this.setDoorsOpen(firstValues.getDoorsOpen());
         openState = firstValues.getDoorsOrFlapsOpen();
         Boolean isTrue = Boolean.TRUE;
         if (Intrinsics.areEqual(openState, isTrue)) {
            status = VehicleStatus.OPEN_DOORS_OR_FLAPS;
         } else if (Intrinsics.areEqual(firstValues.getUnlocked(), isTrue)) {
            status = VehicleStatus.CLOSED_BUT_UNLOCKED;
         } else if (Intrinsics.areEqual(firstValues.getDoorsOrFlapsOpen(), Boolean.FALSE) && Intrinsics.areEqual(firstValues.getUnlocked(), Boolean.FALSE)) {
            status = VehicleStatus.CLOSED_AND_LOCKED;
         } else {
            status = VehicleStatus.UNKNOWN;
         }

         this.setDoorState(status);
         this.setFlapsState(firstValues.getFlapsState());
         // Only FirstModeValues carry the parking mode, timer and sensor flags; the other branches
         // leave those fields unchanged.
         this.setState(ParkingModeMapper.toParkingManeuverStatus(firstValues.getParkingMode()));
         this.setTimerActive(firstValues.isTimerActive());
         this.setSensorActive(firstValues.isSensorActive());
         this.setLockState(firstValues.getLockState());
         // Runs last so parked is derived from the door state, lock and flap values set just
         // above.
         this.updateDoorLock();
      } else if (values instanceof SecondModeValues) {
         SecondModeValues secondValues = (SecondModeValues)values;
         this.setDoorsOpen(secondValues.getDoorsOpen());
         openState = secondValues.getDoorsOrFlapsOpen();
         if (Intrinsics.areEqual(openState, Boolean.TRUE)) {
            status = VehicleStatus.OPEN_DOORS_OR_FLAPS;
         } else if (Intrinsics.areEqual(secondValues.getUnlocked(), Boolean.TRUE)) {
            status = VehicleStatus.CLOSED_BUT_UNLOCKED;
         } else if (Intrinsics.areEqual(secondValues.getDoorsOrFlapsOpen(), Boolean.FALSE) && Intrinsics.areEqual(secondValues.getUnlocked(), Boolean.FALSE)) {
            status = VehicleStatus.CLOSED_AND_LOCKED;
         } else {
            status = VehicleStatus.UNKNOWN;
         }

         this.setDoorState(status);
         this.setFlapsState(secondValues.getFlapsState());
         this.setLockState(secondValues.getLockState());
         this.updateDoorLock();
      } else if (values instanceof ParkingManeuverValues) {
         ParkingManeuverValues maneuverValues = (ParkingManeuverValues)values;
         this.setDoorsOpen(maneuverValues.getDoorsOpen());
         openState = maneuverValues.getDoorsOrFlapsOpen();
         if (Intrinsics.areEqual(openState, Boolean.TRUE)) {
            status = VehicleStatus.OPEN_DOORS_OR_FLAPS;
         } else if (Intrinsics.areEqual(maneuverValues.getUnlocked(), Boolean.TRUE)) {
            status = VehicleStatus.CLOSED_BUT_UNLOCKED;
         } else if (maneuverValues.isDoorStateUnavailable()) {
            status = VehicleStatus.UNKNOWN;
         } else if (Intrinsics.areEqual(maneuverValues.getDoorsOrFlapsOpen(), Boolean.FALSE) && Intrinsics.areEqual(maneuverValues.getUnlocked(), Boolean.FALSE)) {
            status = VehicleStatus.CLOSED_AND_LOCKED;
         } else {
            status = VehicleStatus.UNKNOWN;
         }

         this.setDoorState(status);
         this.setFlapsState(maneuverValues.getFlapsState());
         this.setLockState(maneuverValues.getLockState());
         // Only ParkingManeuverValues update the close-windows and parking-enabled flags from
         // vehicle values.
         this.updateWindowsEnabled(maneuverValues.isCloseWindowsSupported());
         this.setParkingEnabled(maneuverValues.isParkingEnabled());
         this.updateDoorLock();
      }

   }

   @Override
   public void onFirstState(DiagnosisStateBase newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Every FirstModeState handled here sets the enabled flag, windowsOpen, closing and the
      // close mode together; unlisted states change nothing. Ready and WindowsOpen request
      // enabled, but the result still depends on dependency support.
      if (newState instanceof FirstModeState.Closing) {
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
         this.setClosing(true);
         this.setCloseWindowsMode((Interruptions.Expiration)null);
      } else if (newState instanceof FirstModeState.Idle) {
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
         this.setClosing(false);
         this.setCloseWindowsMode((Interruptions.Expiration)null);
      } else if (newState instanceof FirstModeState.Ready) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(false);
         this.setClosing(false);
         this.setCloseWindowsMode((Interruptions.Expiration)null);
      } else if (newState instanceof FirstModeState.WindowsOpen) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(true);
         this.setClosing(false);
         this.setCloseWindowsMode((Interruptions.Expiration)null);
      } else if (newState instanceof FirstModeState.Failed) {
         // Failed also forces lockState to FALSE and sets the close mode to Timeout. parked is not
         // recomputed here.
         this.setLockState(Boolean.FALSE);
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
         this.setClosing(false);
         this.setCloseWindowsMode(Interruptions.Expiration.Timeout.INSTANCE);
      }

   }

   @Override
   public void onSecondState(StateBase newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // This family only touches the enabled flag and windowsOpen; closing and the close mode keep
      // their values.
      if (newState instanceof ParkingScreenState.Idle) {
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
      } else if (newState instanceof ParkingScreenState.Ready) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(false);
      } else if (newState instanceof ParkingScreenState.WindowsOpen) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(true);
      }
   }

   @Override
   public void onThirdState(AbstractState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // The first state and ReadyState (no closing to start or stop) disable closing and mark the windows shut.
      if (newState instanceof ParkingManeuverState.ClosingWindowsState) {
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
      } else if (newState instanceof ParkingManeuverState.ReadyState) {
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
      } else if (newState instanceof ParkingManeuverState.StartingState) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(false);
      } else if (newState instanceof ParkingManeuverState.StoppingState) {
         this.updateWindowsEnabled(true);
         this.setWindowsOpen(true);
      } else if (newState instanceof ParkingManeuverState.FinishedState) {
         // Clears lock, flaps and doors to null and the door state to UNKNOWN, then sets parked to
         // true directly. It does not go through updateDoorLock, which would give false with
         // UNKNOWN.
         this.updateWindowsEnabled(false);
         this.setWindowsOpen(false);
         this.setLockState((Boolean)null);
         this.setFlapsState((Boolean)null);
         this.setDoorsOpen((Boolean)null);
         this.setDoorState(VehicleStatus.UNKNOWN);
         this.setParked(true);
         this.setCloseWindowsMode(Interruptions.Expiration.Timeout.INSTANCE);
      }

   }

   public final void setClosing(boolean value) {
      if (this.closing != value) {
         this.closing = value;
         this.observers.notifyObservers(observer -> notifyClosing(this, (LifecycleHooks) observer));
      }

   }

   @Override
   public void stopCloseWindows() {
      this.performUserAction(ActionKind.FINISH_STOP_CLOSE_WINDOWS);
   }

   @Override
   public void startCloseWindows() {
      // Start is sent only while closing is enabled. Otherwise a warning carrying the current flag
      // goes to the dependencies' logger and no action is issued; stop has no such guard.
      if (this.isCloseWindowsEnabled()) {
         this.performUserAction(ActionKind.FINISH_START_CLOSE_WINDOWS);
      } else {
         String message = "Cannot trigger startCloseWindows() - the functionality for closing windows is not enabled. isCloseWindowsEnabled = " + this.isCloseWindowsEnabled();
         TaggedLogger.DefaultImpls.warnWithDefaultTag(this.getDependencies().getLogger(), message, null, 2, null);
      }

   }

   @Override
   public void dispose() {
      // This action is issued before super.release runs the base teardown.
      this.performUserAction(ActionKind.FINISH_REQUEST_WINDOW_STATUS);
      super.release();
   }

   @Override
   public void attach(LifecycleHooks parkingFinishedObserver, boolean replay) {
      Intrinsics.checkNotNullParameter(parkingFinishedObserver, "parkingFinishedObserver");
      this.observers.add(parkingFinishedObserver);
      // Without replay the new observer sees only values that change after this call. With replay
      // it receives all fourteen values through the same getters the notify helpers use, plus
      // isDoorClosed as setConfirmed, which only this replay delivers.
      if (replay) {
         parkingFinishedObserver.setStatus(this.getParkingState());
         parkingFinishedObserver.setRefreshing(this.isTimerActive());
         parkingFinishedObserver.setLoaded(this.isSensorActive());
         parkingFinishedObserver.setPending(this.getFlapsState());
         parkingFinishedObserver.setVehicleStatus(this.getDoorState());
         parkingFinishedObserver.setDialogVisible(this.getDoorsOpen());
         parkingFinishedObserver.setSelectedId(this.getLockState());
         parkingFinishedObserver.setConfirmed(this.isDoorClosed());
         parkingFinishedObserver.setEnabled(this.isCloseWindowsEnabled());
         parkingFinishedObserver.setLocked(this.isWindowsOpen());
         parkingFinishedObserver.setBusy(this.isClosing());
         parkingFinishedObserver.setVisible(this.isParked());
         parkingFinishedObserver.setError(this.isParkingEnabled());
         parkingFinishedObserver.setResult(this.getCloseWindowsMode());
      }

   }

   @Override
   public void detach(LifecycleHooks parkingFinishedObserver) {
      Intrinsics.checkNotNullParameter(parkingFinishedObserver, "parkingFinishedObserver");
      this.observers.remove(parkingFinishedObserver);
   }

   /**
    * Each helper returns Unit so it can serve as the Kotlin function passed to notifyObservers. It
    * reads the presenter when invoked, so the observer gets the value current at delivery.
    */
   public static final Unit notifyState(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setStatus(presenter.getParkingState());
      return Unit.INSTANCE;
   }

   public static final Unit notifyDoorState(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setVehicleStatus(presenter.getDoorState());
      return Unit.INSTANCE;
   }

   public static final Unit notifyClosing(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setBusy(presenter.isClosing());
      return Unit.INSTANCE;
   }

   public static final Unit notifyCloseWindowsEnabled(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Reads the field directly; isCloseWindowsEnabled() returns the same field.
      it.setEnabled(presenter.closeWindowsEnabled);
      return Unit.INSTANCE;
   }

   public static final Unit notifyWindowsOpen(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setLocked(presenter.isWindowsOpen());
      return Unit.INSTANCE;
   }

   public static final Unit notifyFlapsState(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setPending(presenter.getFlapsState());
      return Unit.INSTANCE;
   }

   public static final Unit notifyDoorsOpen(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setDialogVisible(presenter.getDoorsOpen());
      return Unit.INSTANCE;
   }

   public static final Unit notifyLockState(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setSelectedId(presenter.getLockState());
      return Unit.INSTANCE;
   }

   public static final Unit notifySensorActive(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setLoaded(presenter.isSensorActive());
      return Unit.INSTANCE;
   }

   public static final Unit notifyParked(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setVisible(presenter.isParked());
      return Unit.INSTANCE;
   }

   public static final Unit notifyParkingEnabled(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setError(presenter.isParkingEnabled());
      return Unit.INSTANCE;
   }

   public static final Unit notifyTimerActive(ParkingFinishedPresenter presenter, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setRefreshing(presenter.isTimerActive());
      return Unit.INSTANCE;
   }

   public static final Unit notifyCloseWindowsMode(Interruptions.Expiration closeWindowsMode, LifecycleHooks it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.setResult(closeWindowsMode);
      return Unit.INSTANCE;
   }
}
