package unnamed;

import java.util.Set;

/**
 * Screen for PARKING_FAILED. It maps diagnosis, connection-error and stopping states into one
 * interruption state and a reconnect flag, and notifies observers only when either one changes.
 */
public final class ParkingFailedFeature extends ScreenController implements ViewModelController.ParkingFailed {
   public final ObserverList2 observers;
   public final ScreenType status = ScreenType.PARKING_FAILED;
   /**
    * Stays null until the first matching state arrives.
    */
   public ParkingInterruption.Interruption2 parkingState;
   public boolean reconnectAllowed;
   public AppStatusAlert reconnectMode;
   public final Set requiredServices;
   public final Set allowedActions;

   public ParkingFailedFeature(ParkAssistDependencies dependencies) {
      Intrinsics.checkNotNullParameter(dependencies, "dependencies");
      super(dependencies);
      this.observers = new ObserverList2(dependencies.getDispatcher());
      this.reconnectMode = AppStatusAlert.NONE;
      // getScreenActions returns this set of state classes.
      this.requiredServices = CollectionsUtil.setOf(
         new KClass[]{
            TypeFactory.getClassInfo(DiagnosisState.class),
            TypeFactory.getClassInfo(ConnectionErrorState.class),
            TypeFactory.getClassInfo(StoppingState.class),
            TypeFactory.getClassInfo(ConnectionErrorSpec.class)
         }
      );
      // RECONNECT is the only action, and getDefaultActions returns this set.
      this.allowedActions = ClassRef.setOf(ActionKind.RECONNECT);
   }

   public final ParkingInterruption.Interruption2 createState(
      ParkingInterruption.StateMapper mapper,
      AbortReason abortReason,
      Detail detail,
      ConnectionErrorStatus connectionErrorStatus,
      boolean isRequested
   ) {
      // Obstacle position and gear are always NOT_PROVIDED and INIT from this feature.
      return mapper.create(abortReason, detail, ObstaclePosition.NOT_PROVIDED, GearPosition.INIT, connectionErrorStatus, isRequested);
   }

   public static ParkingInterruption.Interruption2 createStateDefault(
      ParkingFailedFeature feature,
      ParkingInterruption.StateMapper mapper,
      AbortReason abortReason,
      Detail detail,
      ConnectionErrorStatus connectionErrorStatus,
      boolean isRequested,
      int defaultMask,
      Object unused
   ) {
      // bit 8 in the mask means isRequested was not given and falls back to false
      if ((defaultMask & 8) != 0) {
         // Every caller in this class passes mask 8, so this path always yields isRequested false.
         // Only onThirdState passes a real value, through createState.
         isRequested = false;
      }

      return feature.createState(mapper, abortReason, detail, connectionErrorStatus, isRequested);
   }

   @Override
   public void reconnect() {
      // When reconnect is not allowed, only a warning is logged and no action is performed.
      if (this.isReconnectAllowed()) {
         this.performUserAction(ActionKind.RECONNECT);
      } else {
         Logger4.DefaultImpls.warnWithDefaults(this.getDependencies().getLogger(), "reconnect() was called, but is currently not allowed!", null, 2, null);
      }
   }

   @Override
   public void addObserver(ParkingFailedObserver parkingFailedObserver, boolean updateAtRegistration) {
      Intrinsics.checkNotNullParameter(parkingFailedObserver, "parkingFailedObserver");
      this.observers.add(parkingFailedObserver);
      // Replays the current values to the new observer, parking state first. The parking state may
      // still be null here.
      if (updateAtRegistration) {
         parkingFailedObserver.onParkingStateChanged(this.getParkingState());
         parkingFailedObserver.onReconnectAllowedChanged(this.isReconnectAllowed());
      }
   }

   @Override
   public void removeObserver(ParkingFailedObserver parkingFailedObserver) {
      Intrinsics.checkNotNullParameter(parkingFailedObserver, "parkingFailedObserver");
      this.observers.remove(parkingFailedObserver);
   }

   @Override
   public Set getScreenActions() {
      return this.requiredServices;
   }

   @Override
   public Set getDefaultActions() {
      return this.allowedActions;
   }

   @Override
   public ViewModelController getStateProvider() {
      return this;
   }

   @Override
   public ScreenType getState() {
      return this.status;
   }

   @Override
   public void onCommonState(CommonState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Retry enables reconnect and fail disables it. The parking state is set first, so observers
      // see it before the flag. Other common states change nothing.
      if (newState instanceof ConnectionErrorSpec.ConnectionErrorRetryAction) {
         this.setParkingState(

            createStateDefault(
               this, ParkingInterruption.STATE_MAPPER, null, null, ((ConnectionErrorSpec.ConnectionErrorRetryAction)newState).getConnectionErrorStatus(), false, 8, null
            )
         );
         this.setReconnectAllowed(true);
      } else if (newState instanceof ConnectionErrorSpec.ConnectionErrorFailAction) {
         this.setParkingState(

            createStateDefault(
               this, ParkingInterruption.STATE_MAPPER, null, null, ((ConnectionErrorSpec.ConnectionErrorFailAction)newState).getConnectionErrorStatus(), false, 8, null
            )
         );
         this.setReconnectAllowed(false);
      }
   }

   @Override
   public void onFirstState(DiagnosisStateBase newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Only ErrorInput updates the state. It carries no connection error status and leaves the
      // reconnect flag as it is.
      if (newState instanceof DiagnosisState.ErrorInput) {
         this.setParkingState(
            createStateDefault(
               this,
               ParkingInterruption.STATE_MAPPER,
               DiagnosisErrorMapper.toAbortReason(((DiagnosisState.ErrorInput)newState).getErrorState()),
               ((DiagnosisState.ErrorInput)newState).getDetail(),
               null,
               false,
               8,
               null
            )
         );
      }
   }

   @Override
   public void onSecondState(StateBase newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Only ErrorStateInput updates the state. The reconnect flag is left unchanged.
      if (newState instanceof ConnectionErrorState.ErrorStateInput) {
         this.setParkingState(

            createStateDefault(
               this, ParkingInterruption.STATE_MAPPER, ConnectionErrorMapper.toAbortReason(((ConnectionErrorState.ErrorStateInput)newState).getErrorState()), ((ConnectionErrorState.ErrorStateInput)newState).getDetail(), null, false, 8, null
            )
         );
      }
   }

   @Override
   public void onThirdState(AbstractState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // This is the only path that forwards the snapshot's own isRequested value.
      if (newState instanceof StoppingState.StoppingStateSnapshot) {
         this.setParkingState(

            this.createState(
               ParkingInterruption.STATE_MAPPER,
               ParkingStatusMapper.toAbortReason(((StoppingState.StoppingStateSnapshot)newState).getStoppingReason()),
               ((StoppingState.StoppingStateSnapshot)newState).getCause(),
               null,
               ((StoppingState.StoppingStateSnapshot)newState).isRequested()
            )
         );
      }
   }

   public ParkingInterruption.Interruption2 getParkingState() {
      return this.parkingState;
   }

   public boolean isReconnectAllowed() {
      return this.reconnectAllowed;
   }

   public void setReconnectAllowed(boolean value) {
      // Setting the same value again notifies no one.
      if (this.reconnectAllowed != value) {
         this.reconnectAllowed = value;
         this.observers.notifyObservers(observer -> notifyReconnectAllowed(value, (ParkingFailedObserver)observer));
      }
   }

   public void setParkingState(ParkingInterruption.Interruption2 newState) {
      // The comparison is null-safe, so the first non-null state notifies and an equal state does
      // not. The field is assigned before notifying, so observers reading getParkingState see the
      // new value.
      if (!Intrinsics.areEqual(this.parkingState, newState)) {
         this.parkingState = newState;
         this.observers.notifyObservers(observer -> notifyParkingState(newState, (ParkingFailedObserver)observer));
      }
   }

   public static KotlinUnit notifyReconnectAllowed(boolean value, ParkingFailedObserver observer) {
      return applyReconnectAllowed(value, observer);
   }

   public static KotlinUnit notifyParkingState(ParkingInterruption.Interruption2 newState, ParkingFailedObserver observer) {
      return applyParkingState(newState, observer);
   }

   public static final KotlinUnit applyReconnectAllowed(boolean value, ParkingFailedObserver observer) {
      Intrinsics.checkNotNullParameter(observer, "it");
      observer.onReconnectAllowedChanged(value);
      return KotlinUnit.INSTANCE;
   }

   public static final KotlinUnit applyParkingState(ParkingInterruption.Interruption2 newState, ParkingFailedObserver observer) {
      Intrinsics.checkNotNullParameter(observer, "it");
      observer.onParkingStateChanged(newState);
      return KotlinUnit.INSTANCE;
   }
}
