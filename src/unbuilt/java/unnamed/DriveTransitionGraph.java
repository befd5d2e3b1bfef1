package unnamed;

import java.util.Set;

/**
 * Machine definition that lists the drive states, the two accepted input types and the transition
 * that tracks value changes.
 */
public final class DriveTransitionGraph extends MachineDefinitionBase {
   public final MachineSpec spec;

   public DriveTransitionGraph(DriveStateMachine4 machine) {
      // Holds every state class that the DriveStateMachine4 transitions construct, plus the base
      // IdleState.
      Set states = FM1.h(new vy0[]{fy1.b(DriveStateMachine4.ParkingStartState.class), fy1.b(DriveStateMachine4.StoppingParkingState.class), fy1.b(DriveStateMachine4.PausingState.class), fy1.b(DriveStateMachine4.StoppingUndoingState.class),
            fy1.b(DriveStateMachine4.PausedUndoingState.class), fy1.b(DriveStateMachine4.AbortedState.class), fy1.b(DriveStateMachine4.ConditionalParkingState.class), fy1.b(DriveStateMachine4.FaultHandlingState.class), fy1.b(DriveStateMachine4.StartingState.class),
            fy1.b(MachineDefinitionBase.IdleState.class)});
      Set inputs = FM1.h(new vy0[]{fy1.b(DriveStateChangedEvent.class), fy1.b(DataEvent.class)});
      Ed0 transition = input -> handleInput(this, machine, (DriveInput)input);
      // Every run starts in ParkingStartState.
      DriveStateMachine4.ParkingStartState initialState = new DriveStateMachine4.ParkingStartState();
      Set extraStates = FM1.d();
      this.spec = new MachineSpec(states, inputs, transition, initialState, extraStates);
   }

   // Applies the base transition first; otherwise tracks value changes from drive state events.
   public static final Transition2 handleInput(final DriveTransitionGraph graph, DriveStateMachine4 machine, DriveInput input) {
      Transition2 result;
      resolve: {
         Ps0.h(input, "input");
         Transition2 baseResult = (Transition2)graph.getBaseTransition().invoke(input);
         if (baseResult != null) {
            result = baseResult;
         } else {
            if (input instanceof DriveStateChangedEvent) {
               DriveStateChangedEvent event = (DriveStateChangedEvent)input;
               // Runs for every unhandled drive state event, even when its values match the stored
               // ones.
               DriveStateMachine4.onActionState(machine, graph, DriveStatusExtractor.getActionState(event));
               DriveStateValues newValues = DriveStateValues.Companion.from(event);
               // An event carrying identical values raises no alert, fires no onValuesChanged and
               // causes no fault transition.
               if (!Ps0.c(machine.getValues(), newValues)) {
                  DriveStateMachine4.setValues(machine, newValues);
                  if (DriveActivationChecker.shouldStopDrive(machine.getValues().getDriveState(), machine.getValues().getActivationState(), machine.getValues().getFaultState())) {
                     graph.getReportingCallback().onAlert(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                  }

                  graph.getReportingCallback().onValuesChanged(newValues);
                  // FaultHandlingState is entered only on a change to faulty values; while already
                  // in it, further faulty updates return null.
                  if (graph.getCurrentState() instanceof DriveStateMachine4.FaultHandlingState || !DriveActivationChecker.isFaulty(newValues.getFaultState())) {
                     result = null;
                     break resolve;
                  }

                  return new DriveStateMachine4.FaultHandlingState();
               }
            }

            result = null;
         }
      }

      return result;
   }

   @Override
   public MachineSpec getSpec() {
      return this.spec;
   }
}
