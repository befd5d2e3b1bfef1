/*
 * Plays one side of a parking link. Incoming packets are parsed by type and drive an engine-status
 * state machine kept in engineState and vehicleState. Each reply goes out through send, which
 * stores the snapshot first and then hands the payload to the C2pChannel on the dispatcher.
 * connect, onMessage and disconnect only post work, so all handling runs as dispatcher tasks,
 * often after a fixed delay or the configured timeout. A start packet opens a session through
 * startSession, and later status packets move the engine through starting, ready, driving, paused
 * and finished.
 */
package unnamed;

public final class ConnectionController implements P2cCommunicating {
   public final RpaTaskDispatcher dispatcher;
   public final ParkingCoreLogger logger;
   public final DebugConfig debugConfig;
   /**
    * Delay for start replies and for status and sensor handling, taken from debugConfig's
    * timeoutMs when set and from the diagnosis default otherwise.
    */
   public final long timeout;
   /**
    * Holds the last engine snapshot sent. Every engine reply is a copy of it with a few fields
    * changed, so it must be current before the next copy is built.
    */
   public EngineSnapshot engineState;
   public VehicleSnapshot vehicleState;
   /**
    * This flag and actionNotStarted gate ACTION_NOT_STARTED, so its delayed replies are scheduled
    * at most once after each ACTION_STARTED.
    */
   public boolean actionStarted;
   public boolean actionNotStarted;
   /**
    * Set once markParkedOut has run, so the parking-out step happens at most once until reset.
    */
   public boolean parkedOut;
   public final C2pChannel listening;

   public ConnectionController(C2pChannel c2pListening, RpaTaskDispatcher dispatcher, ParkingCoreLogger logger, DebugConfig debugConfig) {
      Intrinsics.checkNotNullParameter(c2pListening, "c2pListening");
      Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(debugConfig, "debugConfig");
      this.listening = c2pListening;
      this.dispatcher = dispatcher;
      this.logger = logger;
      this.debugConfig = debugConfig;
      Long timeoutMs = debugConfig.getTimeoutMs();
      this.timeout = timeoutMs != null ? Durations.of(timeoutMs.longValue(), DurationUnit.MILLISECONDS) : DiagnosisDurations.Companion.getDefault();
      // Mask 127 sets all seven bits, so every engine field takes its default; 2047 does the same
      // for the eleven vehicle fields.
      this.engineState = new EngineSnapshot(null, null, false, null, null, null, null, 127, null);
      this.vehicleState = new VehicleSnapshot(null, null, null, null, null, null, null, null, false, false, false, 2047, null);
   }

   /**
    * When bit 0 of mask is set, the delay counts as not passed and the action is posted without
    * one.
    */
   public static void scheduleAction$default(ConnectionController controller, Delay delay, ClickAction action, int mask, Object marker) {
      controller.scheduleAction((mask & 1) != 0 ? null : delay, action);
   }

   /**
    * An unknown location throws NoWhenBranchMatchedException instead of falling back to some
    * status; MLB and MEB variants share one status.
    */
   public final ParkingStatus mapToParkingStatus(ParkingLocation location) {
      ParkingStatus status;
      switch (location) {
         case INACTIVE:
            status = ParkingStatus.NOT_AVAILABLE;
            break;
         case MLB_PARKING_IN:
         case MEB_PARKING_IN:
            status = ParkingStatus.PARKING_IN;
            break;
         case MLB_PARKING_OUT:
         case MEB_PARKING_OUT:
            status = ParkingStatus.PARKING_OUT;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return status;
   }

   public final ParkingPosition mapToPosition(ParkingLocation location) {
      ParkingPosition position;
      switch (location) {
         case INACTIVE:
            position = ParkingPosition.INIT;
            break;
         case MLB_PARKING_IN:
         case MEB_PARKING_IN:
            position = ParkingPosition.PARKING_IN;
            break;
         case MLB_PARKING_OUT:
         case MEB_PARKING_OUT:
            position = ParkingPosition.PARKING_OUT;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return position;
   }

   /**
    * Clears only the engine state and the three flags; vehicleState keeps its last value across
    * reconnects.
    */
   public final void reset() {
      this.engineState = new EngineSnapshot(null, null, false, null, null, null, null, 127, null);
      this.actionStarted = false;
      this.actionNotStarted = false;
      this.parkedOut = false;
   }

   /**
    * Storing the snapshot before the channel write lets the next copy build on the values just
    * sent.
    */
   public final void send(EncodableMessage message) {
      if (message instanceof EngineSnapshot) {
         this.engineState = (EngineSnapshot)message;
      } else if (message instanceof VehicleSnapshot) {
         this.vehicleState = (VehicleSnapshot)message;
      }

      ParkingCoreLogger.DefaultImpls.verboseWithDefaultTag$default(this.logger, "send(" + message + ')', null, 2, null);
      // The channel write runs as a dispatcher task, so it can happen after send has returned.
      RpaTaskDispatcher.Companion.execute$default(this.dispatcher, 0L, () -> send$lambda$0(this, message), 1, null);
   }

   public static final Unit send$lambda$0(ConnectionController this$0, EncodableMessage $message) {
      this$0.listening.send($message.getPayload(), $message.getRoute().getCode(), $message.getRoute().getType());
      return Unit.INSTANCE;
   }

   /**
    * Reads engineState when it runs, not when it was scheduled. Mask 123 leaves only bit 2 clear,
    * so only the third field changes, here to false.
    */
   public static final Unit handleActionResult$lambda$36(ConnectionController this$0) {
      this$0.send(EngineSnapshot.copy$default(this$0.engineState, null, null, false, null, null, null, null, 123, null));
      return Unit.INSTANCE;
   }

   /**
    * Mask 126 leaves only bit 0 clear, so only the status changes, here back to
    * ENGINE_READY_TO_START.
    */
   public static final Unit handleActionResult$lambda$37(ConnectionController this$0) {
      this$0.send(EngineSnapshot.copy$default(this$0.engineState, EngineStatus.ENGINE_READY_TO_START, null, false, null, null, null, null, 126, null));
      return Unit.INSTANCE;
   }

   public final void markParkedOut() {
      // Mask 2005 is 2047 minus 2, 8 and 32, so only the second, fourth and sixth fields change,
      // here to LEFT, PARALLEL and INIT.
      this.send(VehicleSnapshot.copy$default(this.vehicleState, null, Side.LEFT, null, ParkingType.PARALLEL, null, ParkingStep.INIT, null, null, false, false, false, 2005, null));
      this.parkedOut = true;
   }

   public final void startSession(EngineStartState engineStartState) {
      ProtocolVersion version = ProtocolVersion.Companion.current();
      // Announces the current protocol version, a zero byte, RUNNING and the parking status for
      // the configured location. The engine and vehicle snapshots follow after the timeout.
      this.send(new ProtocolMessage(ByteOps.toUnsigned((byte)version.getMajor()), ByteOps.toUnsigned((byte)version.getMinor()), ByteOps.toUnsigned((byte)0), RunStatus.RUNNING, this.mapToParkingStatus(this.debugConfig.getParkingLocation()), null));
      this.scheduleAction(Delay.of(this.timeout), () -> startSession$lambda$10(this, engineStartState));
   }

   public static final Unit startSession$lambda$10(ConnectionController this$0, EngineStartState engineStart) {
      // Mask 120 replaces the first three fields. The status becomes STARTING_UP only for START,
      // the range becomes KEY_IN_RANGE, and the flag records whether START was requested.
      this$0.send(EngineSnapshot.copy$default(this$0.engineState, engineStart == EngineStartState.START ? EngineStatus.STARTING_UP : this$0.engineState.getStatus(), Range.KEY_IN_RANGE, engineStart == EngineStartState.START, null, null, null, null, 120, null));
      // Mask 1919 leaves only bit 7 clear, so only the position is set from the configured
      // location.
      this$0.send(VehicleSnapshot.copy$default(this$0.vehicleState, null, null, null, null, null, null, null, this$0.mapToPosition(this$0.debugConfig.getParkingLocation()), false, false, false, 1919, null));
      return Unit.INSTANCE;
   }

   @Override
   public void connect() {
      // Only posts work; the channel status changes happen in later dispatcher tasks.
      scheduleAction$default(this, null, () -> connect$lambda$15(this), 1, null);
   }

   @Override
   public void onMessage(byte[] payload, long type, byte flags) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      scheduleAction$default(this, null, () -> onMessage$lambda$4(type, this, payload), 1, null);
   }

   @Override
   public void disconnect() {
      scheduleAction$default(this, null, () -> disconnect$lambda$23(this), 1, null);
   }

   /**
    * A null delay posts the action at once. If scheduleIfPossible returns null, the action is also
    * posted at once, so it still runs but without its delay.
    */
   public final void scheduleAction(Delay delay, ClickAction action) {
      if (delay == null) {
         RpaTaskDispatcher.Companion.post$default(this.dispatcher, 0L, action, 1, null);
      } else if (Scheduler.scheduleIfPossible(this.dispatcher, delay.prepare(), action) == null) {
         RpaTaskDispatcher.Companion.post$default(this.dispatcher, 0L, action, 1, null);
      }

   }

   public static final Unit connect$lambda$15(ConnectionController this$0) {
      // Resets before any status change so each connection starts from a fresh engine state;
      // CONNECTING follows at 500 ms and CONNECTED at 1000 ms.
      this$0.reset();
      Scheduler.postDelayed(this$0.dispatcher, Durations.of(500, DurationUnit.MILLISECONDS), () -> connect$lambda$15$lambda$13(this$0));
      Scheduler.postDelayed(this$0.dispatcher, Durations.of(1000, DurationUnit.MILLISECONDS), () -> connect$lambda$15$lambda$14(this$0));
      return Unit.INSTANCE;
   }

   public static final Unit connect$lambda$15$lambda$13(ConnectionController this$0) {
      this$0.listening.setStatus(ConnectionStatus.CONNECTING);
      return Unit.INSTANCE;
   }

   public static final Unit connect$lambda$15$lambda$14(ConnectionController this$0) {
      this$0.listening.setStatus(ConnectionStatus.CONNECTED);
      return Unit.INSTANCE;
   }

   public static final Unit onMessage$lambda$4(long $type, ConnectionController this$0, byte[] $payload) {
      // Start packets are handled after 500 ms, and status and sensor packets after the timeout;
      // any other type is dropped.
      if ($type == StartPacket.TYPE.getId()) {
         this$0.scheduleAction(Delay.of(Durations.of(500, DurationUnit.MILLISECONDS)), () -> onMessage$lambda$4$lambda$0($payload, this$0));
      } else if ($type == StatusMessage.STATUS.getId()) {
         this$0.scheduleAction(Delay.of(this$0.timeout), () -> onMessage$lambda$4$lambda$1($payload, this$0));
      } else if ($type == SensorMessage.SENSOR.getId()) {
         this$0.scheduleAction(Delay.of(this$0.timeout), () -> onMessage$lambda$4$lambda$2($payload, this$0));
      }

      return Unit.INSTANCE;
   }

   public static final Unit onMessage$lambda$4$lambda$0(byte[] payload, ConnectionController this$0) {
      // A payload that fails to parse gives null and is ignored, here and in the status and sensor
      // handlers below.
      StartPacket startPacket = StartPacket.TYPE.parse(payload);
      if (startPacket != null) {
         this$0.startSession(startPacket.getEngineStartState());
      }

      return Unit.INSTANCE;
   }

   public static final Unit onMessage$lambda$4$lambda$1(byte[] payload, ConnectionController this$0) {
      StatusMessage status = StatusMessage.STATUS.parse(payload);
      if (status != null) {
         this$0.handleStatus(status);
      }

      return Unit.INSTANCE;
   }

   public static final Unit onMessage$lambda$4$lambda$2(byte[] payload, ConnectionController this$0) {
      SensorMessage sensor = SensorMessage.SENSOR.parse(payload);
      if (sensor != null) {
         this$0.handleSensorUpdate(sensor);
      }

      return Unit.INSTANCE;
   }

   public final void handleStatus(StatusMessage packet) {
      // Branches are checked in order and only the first match runs. CUSTOM_FINISH takes
      // precedence over every engine status and sets FINISHED one second later.
      if (packet.getAction() == DriveCommand.CUSTOM_FINISH) {
         this.scheduleAction(Delay.of(Durations.of(1000, DurationUnit.MILLISECONDS)), () -> handleStatus$lambda$27(this));
      } else if (this.engineState.getStatus() == EngineStatus.STARTING_UP) {
         this.handleActionResult(packet.getResult());
      } else if (CollectionsKt.listOf(new EngineStatus[]{EngineStatus.ENGINE_READY_TO_START, EngineStatus.ENGINE_START_REQUESTED}).contains(this.engineState.getStatus())) {
         this.requestEngineStart(packet.isEngineStartRequested());
      } else if (this.engineState.getStatus() == EngineStatus.READY_TO_START && this.mapToParkingStatus(this.debugConfig.getParkingLocation()) == ParkingStatus.PARKING_OUT && !this.parkedOut) {
         this.markParkedOut();
      } else if (CollectionsKt.listOf(new EngineStatus[]{EngineStatus.READY_TO_START, EngineStatus.IN_PROGRESS, EngineStatus.PAUSED}).contains(this.engineState.getStatus())) {
         this.updateDrivingState(packet.getAction(), this.engineState.getStatus());
      }

   }

   public static final Unit handleStatus$lambda$27(ConnectionController this$0) {
      this$0.send(EngineSnapshot.copy$default(this$0.engineState, EngineStatus.FINISHED, null, false, null, null, null, null, 126, null));
      return Unit.INSTANCE;
   }

   public final void handleSensorUpdate(SensorMessage packet) {
      // Mask 2005 puts the packet's direction, steer and mode into the second, fourth and sixth
      // fields. The result is sent only when it differs from the stored snapshot, so repeated
      // identical readings send nothing.
      VehicleSnapshot newState = VehicleSnapshot.copy$default(this.vehicleState, null, packet.getDirection(), null, packet.getSteer(), null, packet.getMode(), null, null, false, false, false, 2005, null);
      if (!Intrinsics.areEqual(newState, this.vehicleState)) {
         this.send(newState);
      }

   }

   public final void updateDrivingState(DriveCommand action, EngineStatus engineStatus) {
      // IN_PROGRESS with STOP pauses, and READY_TO_START or PAUSED with DRIVE_1 or DRIVE_2 moves
      // to IN_PROGRESS; any other pair changes nothing.
      if (engineStatus == EngineStatus.IN_PROGRESS && action == DriveCommand.STOP) {
         this.send(EngineSnapshot.copy$default(this.engineState, EngineStatus.PAUSED, null, false, null, null, null, null, 126, null));
      } else if (CollectionsKt.listOf(new EngineStatus[]{EngineStatus.READY_TO_START, EngineStatus.PAUSED}).contains(engineStatus) && CollectionsKt.listOf(new DriveCommand[]{DriveCommand.DRIVE_1, DriveCommand.DRIVE_2}).contains(action)) {
         this.send(EngineSnapshot.copy$default(this.engineState, EngineStatus.IN_PROGRESS, null, false, null, null, null, null, 126, null));
      }

   }

   public final void requestEngineStart(boolean shoudStart) {
      // A request moves to ENGINE_START_REQUESTED at once. A false flag in that state returns to
      // READY_TO_START after two seconds, and a false flag in ENGINE_READY_TO_START does nothing.
      if (shoudStart) {
         this.send(EngineSnapshot.copy$default(this.engineState, EngineStatus.ENGINE_START_REQUESTED, null, false, null, null, null, null, 126, null));
      } else if (this.engineState.getStatus() == EngineStatus.ENGINE_START_REQUESTED) {
         this.scheduleAction(Delay.of(Durations.of(2000, DurationUnit.MILLISECONDS)), () -> requestEngineStart$lambda$32(this));
      }

   }

   public static final Unit requestEngineStart$lambda$32(ConnectionController this$0) {
      this$0.send(EngineSnapshot.copy$default(this$0.engineState, EngineStatus.READY_TO_START, null, false, null, null, null, null, 126, null));
      return Unit.INSTANCE;
   }

   public final void handleActionResult(ActionResult actionResult) {
      switch (actionResult) {
         case INIT:
            // INIT clears both flags and sets the third engine field to true.
            this.actionStarted = false;
            this.actionNotStarted = false;
            this.send(EngineSnapshot.copy$default(this.engineState, null, null, true, null, null, null, null, 123, null));
            break;
         case ACTION_STARTED:
            this.actionStarted = true;
            break;
         case ACTION_NOT_STARTED:
            // The flags flip here, so a repeated ACTION_NOT_STARTED does nothing. With a 300 ms
            // timeout the third field clears at 600 ms and the status resets at 1000 ms; with 800
            // ms the status resets first and the field clears at 1600 ms.
            if (this.actionStarted && !this.actionNotStarted) {
               this.actionStarted = false;
               this.actionNotStarted = true;
               this.scheduleAction(Delay.of(Delay.times(this.timeout, 2)), () -> handleActionResult$lambda$36(this));
               this.scheduleAction(Delay.of(Durations.of(1000, DurationUnit.MILLISECONDS)), () -> handleActionResult$lambda$37(this));
            }
            break;
         case CAR_WAKEUP:
            // CAR_WAKEUP is only logged as an error, and the state is left as it was.
            ParkingCoreLogger.DefaultImpls.errorWithDefaultTag$default(this.logger, "reactToTouchDiagnosis(" + actionResult + ") unexpected TouchDiagnosisResponse!", null, 2, null);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

   }

   public static final Unit disconnect$lambda$23(ConnectionController this$0) {
      // DISCONNECTING is set at 500 ms and DISCONNECTED at 1000 ms; reset is posted only after
      // DISCONNECTED is set.
      Scheduler.postDelayed(this$0.dispatcher, Durations.of(500, DurationUnit.MILLISECONDS), () -> disconnect$lambda$23$lambda$20(this$0));
      Scheduler.postDelayed(this$0.dispatcher, Durations.of(1000, DurationUnit.MILLISECONDS), () -> disconnect$lambda$23$lambda$22(this$0));
      return Unit.INSTANCE;
   }

   public static final Unit disconnect$lambda$23$lambda$20(ConnectionController this$0) {
      this$0.listening.setStatus(ConnectionStatus.DISCONNECTING);
      return Unit.INSTANCE;
   }

   public static final Unit disconnect$lambda$23$lambda$22(ConnectionController this$0) {
      this$0.listening.setStatus(ConnectionStatus.DISCONNECTED);
      scheduleAction$default(this$0, null, () -> disconnect$lambda$23$lambda$22$lambda$21(this$0), 1, null);
      return Unit.INSTANCE;
   }

   public static final Unit disconnect$lambda$23$lambda$22$lambda$21(ConnectionController this$0) {
      this$0.reset();
      return Unit.INSTANCE;
   }
}
