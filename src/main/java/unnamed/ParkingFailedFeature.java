/*
 * Holds the state of the parking-failed screen and pushes each change to registered
 * SessionStateSource observers. That state is the latest Interruption2 value and whether
 * reconnecting is offered. The four state callbacks turn matching incoming states into an
 * Interruption2 through Interruptions.MAPPER and store it with setParkingState. setParkingState
 * and setReconnectAllowed notify observers only when the stored value really changes. In this
 * class, only onCommonState changes the reconnect flag, and reconnect() reads that flag before it
 * sends a RECONNECT action.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ParkingFailedFeature extends ScreenController implements ViewModelController.StateController {
   /**
    * Fan-out list of session observers, built on the dependencies' dispatcher; every state or flag
    * change is delivered through it.
    */
   public final PresenterObservers observers;
   public final ScreenType status = ScreenType.PARKING_FAILED;
   /**
    * Stays null until a callback sees a matching state, so an observer registered with
    * updateAtRegistration before then is given a null item.
    */
   public Interruptions.Interruption2 parkingState;
   /**
    * Starts false, so reconnect() only logs a warning until a ConnectionErrorRetryAction turns it
    * on.
    */
   public boolean reconnectAllowed;
   public AppStatusAlert reconnectMode;
   /**
    * The four state classes whose callbacks feed this feature; getScreenActions hands this set
    * out.
    */
   public final Set requiredServices;
   /**
    * Holds just RECONNECT, the one action reconnect() can perform; getDefaultActions returns it.
    */
   public final Set allowedActions;

   public ParkingFailedFeature(ParkAssistDependencies dependencies) {
      super(dependencies);
      Intrinsics.checkNotNullParameter(dependencies, "dependencies");
      this.observers = new PresenterObservers(dependencies.getDispatcher());
      this.reconnectMode = AppStatusAlert.NONE;
      this.requiredServices = SetsKt.setOf(
         new KClass[]{
            Reflection.getOrCreateKotlinClass(DiagnosisState.class),
            Reflection.getOrCreateKotlinClass(ConnectionErrorState.class),
            Reflection.getOrCreateKotlinClass(StoppingState.class),
            Reflection.getOrCreateKotlinClass(ConnectionErrorSpec.class)
         }
      );
      this.allowedActions = SetsKt.setOf(ActionKind.RECONNECT);
   }

   /**
    * Every callback ends here, either directly or through createStateDefault, so all states reach
    * the mapper with the same fixed obstacle and gear values.
    */
   public final Interruptions.Interruption2 createState(
      Interruptions.Mapper mapper,
      StoppingReasonStatus abortReason,
      Detail detail,
      ConnectionErrorStatus connectionErrorStatus,
      boolean isRequested
   ) {
      // Obstacle position and gear are always NOT_PROVIDED and P from this feature (the gear only places an obstacle).
      return mapper.interruption2Of(abortReason, detail, ObstaclePosition.NOT_PROVIDED, GearPosition.P, connectionErrorStatus, isRequested);
   }

   /**
    * Default-argument bridge: the int mask marks which arguments were left out, and only the
    * isRequested flag (value 8) is handled. Every caller in this class passes 8, so 8 & 8 is
    * non-zero and isRequested is forced to false. With a mask of 0 the caller's value would pass
    * through unchanged.
    */
   public static Interruptions.Interruption2 createStateDefault(
      ParkingFailedFeature feature,
      Interruptions.Mapper mapper,
      StoppingReasonStatus abortReason,
      Detail detail,
      ConnectionErrorStatus connectionErrorStatus,
      boolean isRequested,
      int defaultMask,
      Object unused
   ) {
      // bit 8 in the mask means isRequested was not given and falls back to false
      if ((defaultMask & 8) != 0) {
         isRequested = false;
      }

      return feature.createState(mapper, abortReason, detail, connectionErrorStatus, isRequested);
   }

   @Override
   public void reconnect() {
      if (this.isReconnectAllowed()) {
         this.performUserAction(ActionKind.RECONNECT);
      } else {
         // A refused reconnect throws nothing and sends no action; the call is simply dropped
         // after the warning.
         TaggedLogger.DefaultImpls.warnWithDefaultTag(this.getDependencies().getLogger(), "reconnect() was called, but is currently not allowed!", null, 2, null);
      }
   }

   @Override
   public void addSession(SessionStateSource parkingFailedObserver, boolean updateAtRegistration) {
      Intrinsics.checkNotNullParameter(parkingFailedObserver, "parkingFailedObserver");
      this.observers.add(parkingFailedObserver);
      // The setters notify only on change, so without this push a new observer would see nothing
      // until the next change.
      if (updateAtRegistration) {
         parkingFailedObserver.setItem(this.getParkingState());
         parkingFailedObserver.setVisible(this.isReconnectAllowed());
      }
   }

   @Override
   public void removeSession(SessionStateSource parkingFailedObserver) {
      Intrinsics.checkNotNullParameter(parkingFailedObserver, "parkingFailedObserver");
      this.observers.remove(parkingFailedObserver);
   }

   @Override
   public Set getScreenActions() {
      // Returns the set of required state classes, not a set of actions.
      return this.requiredServices;
   }

   @Override
   public Set getDefaultActions() {
      return this.allowedActions;
   }

   @Override
   public String getName() {
      return getTag();
   }

   @Override
   public ViewModelController getStateProvider() {
      // The feature is its own state provider.
      return this;
   }

   @Override
   public ScreenType getState() {
      return this.status;
   }

   @Override
   public void onCommonState(CommonState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Both connection-error actions build a state with no stop reason or detail, only the
      // connection-error status. A retry enables reconnect and a fail disables it; any other
      // CommonState leaves both values unchanged.
      if (newState instanceof ConnectionErrorSpec.ConnectionErrorRetryAction) {
         this.setParkingState(

            createStateDefault(
               this, Interruptions.MAPPER, null, null, ((ConnectionErrorSpec.ConnectionErrorRetryAction)newState).getConnectionErrorStatus(), false, 8, null
            )
         );
         this.setReconnectAllowed(true);
      } else if (newState instanceof ConnectionErrorSpec.ConnectionErrorFailAction) {
         this.setParkingState(

            createStateDefault(
               this, Interruptions.MAPPER, null, null, ((ConnectionErrorSpec.ConnectionErrorFailAction)newState).getConnectionErrorStatus(), false, 8, null
            )
         );
         this.setReconnectAllowed(false);
      }
   }

   @Override
   public void onFirstState(DiagnosisStateBase newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // Only ErrorInput is handled: its stopping reason goes through StatusMapper, and no
      // connection-error status is set.
      if (newState instanceof DiagnosisState.ErrorInput) {
         this.setParkingState(
            createStateDefault(
               this,
               Interruptions.MAPPER,
               StatusMapper.INSTANCE.fromStoppingReason(((DiagnosisState.ErrorInput)newState).getErrorState()),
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
      // The error state is turned into a stop reason by toAbortReason; other states are ignored.
      if (newState instanceof ConnectionErrorState.ErrorStateInput) {
         this.setParkingState(

            createStateDefault(
               this, Interruptions.MAPPER, ParkingEnumMappingsKt.toAbortReason(((ConnectionErrorState.ErrorStateInput)newState).getErrorState()), ((ConnectionErrorState.ErrorStateInput)newState).getDetail(), null, false, 8, null
            )
         );
      }
   }

   @Override
   public void onThirdState(AbstractState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      // This is the one path that calls createState directly, so the snapshot's own isRequested
      // value reaches the mapper; every other callback forces it to false.
      if (newState instanceof StoppingState.StoppingStateSnapshot) {
         this.setParkingState(

            this.createState(
               Interruptions.MAPPER,
               StatusMapper.INSTANCE.fromStoppingReason(StoppingReasonStatus.Companion.of(((StoppingState.StoppingStateSnapshot)newState).getStoppingReason())),
               ((StoppingState.StoppingStateSnapshot)newState).getCause(),
               null,
               ((StoppingState.StoppingStateSnapshot)newState).isRequested()
            )
         );
      }
   }

   public Interruptions.Interruption2 getParkingState() {
      return this.parkingState;
   }

   public boolean isReconnectAllowed() {
      return this.reconnectAllowed;
   }

   public void setReconnectAllowed(boolean value) {
      // For example, two retry actions in a row both set true, but only the first one notifies
      // observers.
      if (this.reconnectAllowed != value) {
         this.reconnectAllowed = value;
         this.observers.notifyObservers(observer -> notifyReconnectAllowed(value, (SessionStateSource)observer));
      }
   }

   public void setParkingState(Interruptions.Interruption2 newState) {
      // areEqual is null-safe, so the first non-null state always notifies. A new object equal to
      // the stored one causes no notification and does not replace the stored instance.
      if (!Intrinsics.areEqual(this.parkingState, newState)) {
         this.parkingState = newState;
         this.observers.notifyObservers(observer -> notifyParkingState(newState, (SessionStateSource)observer));
      }
   }

   /**
    * Lambda bridge that runs applyReconnectAllowed for one observer.
    */
   public static Unit notifyReconnectAllowed(boolean value, SessionStateSource observer) {
      return applyReconnectAllowed(value, observer);
   }

   /**
    * Lambda bridge that runs applyParkingState for one observer.
    */
   public static Unit notifyParkingState(Interruptions.Interruption2 newState, SessionStateSource observer) {
      return applyParkingState(newState, observer);
   }

   /**
    * Maps the reconnect flag onto the observer's visibility.
    */
   public static final Unit applyReconnectAllowed(boolean value, SessionStateSource observer) {
      Intrinsics.checkNotNullParameter(observer, "it");
      observer.setVisible(value);
      return Unit.INSTANCE;
   }

   /**
    * Hands the new state, possibly null, to the observer as its item.
    */
   public static final Unit applyParkingState(Interruptions.Interruption2 newState, SessionStateSource observer) {
      Intrinsics.checkNotNullParameter(observer, "it");
      observer.setItem(newState);
      return Unit.INSTANCE;
   }
}
