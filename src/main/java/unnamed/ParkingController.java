/*
 * Runs one end of a C2P parking link. onMessage decodes start, control and status packets after
 * fixed delays and hands them to handlers. Those handlers advance the function status kept in
 * state and the maneuver info kept in parkingStatus, and send the maneuver info when it changes.
 * onMessage, connect and disconnect post their work to the dispatcher's RPA thread, and the
 * handlers they reach run there. The first handleStart after a reset starts a loop that resends
 * state every timeout. reset bumps refreshGeneration so that pending refreshes from the previous
 * session stop.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;

public final class ParkingController implements P2cCommunicating {
   public final C2pChannel c2pListening;
   public final RpaTaskDispatcher dispatcher;
   public final ParkingCoreLogger logger;
   public final DebugConfig debugConfig;
   /**
    * The same value serves as the refresh period and as the delay before control and status
    * packets are handled.
    */
   public final long timeout;
   /**
    * Message resent by the refresh loop; its function status selects the branch taken in
    * handleControl.
    */
   public C2PHighPrioMessageExtendedMLB state;
   public ParkingManeuverInfoMessage parkingStatus;
   /**
    * Records that ACTION_STARTED was seen while STARTING_UP.
    */
   public boolean actionStarted;
   /**
    * Set by handleStart so that only the first start after a reset begins a refresh loop.
    */
   public boolean hasStarted;
   /**
    * Guards the one-time initial status sent for MLB_PARKING_OUT.
    */
   public boolean initSent;
   public final long reconnectDelay;
   /**
    * Refresh actions capture this value and compare it when they fire.
    */
   private int refreshGeneration;

   public ParkingController(C2pChannel c2pListening, RpaTaskDispatcher dispatcher, ParkingCoreLogger logger, DebugConfig debugConfig) {
      Intrinsics.checkNotNullParameter(c2pListening, "c2pListening");
      Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(debugConfig, "debugConfig");
      this.c2pListening = c2pListening;
      this.dispatcher = dispatcher;
      this.logger = logger;
      this.debugConfig = debugConfig;
      Long configuredTimeout = this.debugConfig.getTimeout();
      // A configured debug timeout is read as milliseconds; without one, the shared default
      // applies.
      this.timeout = configuredTimeout != null ? Durations.ofLong(configuredTimeout.longValue(), DurationUnit.MILLISECONDS) : ThresholdConstants.Companion.getDefaultValue();
      // Mask 511 has all nine bits set, so all nine constructor arguments take their defaults;
      // reset builds the same fresh state.
      this.state = new C2PHighPrioMessageExtendedMLB(null, null, null, false, null, null, null, null, null, 511, null);
      // Mask 2097151 sets all 21 bits, so every maneuver-info field starts at its default.
      this.parkingStatus = new ParkingManeuverInfoMessage(null, null, null, null, null, null, (byte)0, (byte)0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097151, null);
      // 30 ms; handleStartingUp doubles it to 60 ms for its first delayed update.
      this.reconnectDelay = Durations.ofInt(30, DurationUnit.MILLISECONDS);
   }

   private final void sendInitialStatus() {
      // 2097151 minus 2097140 is 11, which is bits 0, 1 and 3. So only side, mode and phase take
      // the given LEFT, PARALLEL and INIT. Going through updateStatus means nothing is sent if
      // those values already match.
      this.updateStatus(ParkingManeuverInfoMessage.copyWithDefaults(this.parkingStatus, Side.LEFT, Mode.PARALLEL, null, Phase.INIT, null, null, (byte)0, (byte)0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097140, null));
      // Marks the init as done so handleControl's MLB_PARKING_OUT branch does not run again until
      // reset.
      this.initSent = true;
   }

   private final void reset() {
      this.state = new C2PHighPrioMessageExtendedMLB(null, null, null, false, null, null, null, null, null, 511, null);
      // Clearing hasStarted lets the next handleStart begin a fresh refresh loop.
      this.hasStarted = this.actionStarted = false;
      this.initSent = false;
      // A pending refresh captured the old generation, so after this increment it neither sends
      // nor reschedules, and the loop ends.
      this.refreshGeneration++;
   }

   private final void sendMessage(EncodableMessage message) {
      // Logging happens on the calling thread; encoding and sending happen inside the action
      // posted to the RPA thread.
      this.logger.log("send(" + message + ")", null);
      this.dispatcher.postToRpaThread(0L, () -> {
         // The codec supplies the key and version that are sent with the encoded bytes.
         this.c2pListening.sendPayload(message.encode(), message.getCodec().getMessageKey(), message.getCodec().getVersion());
         return Unit.INSTANCE;
      });
   }

   // Runs the action after the delay; without a delay, or when it cannot be scheduled, it is posted right away.
   private final void schedule(Delay delay, final Function0<Unit> action) {
      if (delay == null || Scheduler.tryScheduleDelayed(this.dispatcher, delay.getDelay(), action) == null) {
         this.dispatcher.postToRpaThread(0L, action);
      }

   }

   public static void schedule$default(ParkingController controller, Delay delay, Function0<Unit> action, int mask, Object marker) {
      // Bit 0 of the mask means no delay was given, so the action is posted at once. Every caller
      // here passes mask 1.
      delay = (mask & 1) != 0 ? null : delay;
      controller.schedule(delay, action);
   }

   // Resends the controller state and keeps doing so after every timeout until the next reset.
   public final void scheduleRefresh() {
      // Example: a refresh is scheduled with generation 3. A reset then raises refreshGeneration
      // to 4, so when the action fires, 3 != 4 and it stops without sending.
      final int generation = this.refreshGeneration;
      this.schedule(Delay.of(this.timeout), () -> {
         if (generation == this.refreshGeneration) {
            this.sendMessage(this.state);
            // Rescheduling from inside the action keeps one pending refresh per loop, each one
            // timeout after the previous send.
            this.scheduleRefresh();
         }
         return Unit.INSTANCE;
      });
   }

   public final void updateStatus(ParkingManeuverInfoMessage status) {
      // An unchanged status is not resent; handleStart bypasses this check and always sends.
      if (!Intrinsics.areEqual(status, this.parkingStatus)) {
         this.parkingStatus = status;
         this.sendMessage(status);
      }

   }

   public final void handleControl(ControlPacket control) {
      // CUSTOM_FINISH is checked before any status test, so it applies in every state; the status
      // becomes FINISHED one second later.
      if (control.getDriveState() == DriveState2.CUSTOM_FINISH) {
         this.schedule(Delay.of(Durations.ofInt(1000, DurationUnit.MILLISECONDS)), () -> {
            // Mask 510 leaves only bit 0 clear, so only the first field, the function status, is
            // replaced.
            this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, ActionState.FINISHED, null, null, false, null, null, null, null, null, 510, null);
            return Unit.INSTANCE;
         });
      } else if (this.state.getFunctionStatus() == ActionState.STARTING_UP) {
         this.handleStartingUp(control);
      } else if (this.state.getFunctionStatus() == ActionState.ENGINE_READY_TO_START) {
         this.handleEngineReady(control);
      } else if (this.state.getFunctionStatus() == ActionState.READY_TO_START && this.debugConfig.getParkingLocation() == ParkingLocation.MLB_PARKING_OUT && !this.initSent) {
         this.sendInitialStatus();
      } else if (SetsKt.setOf(new ActionState[]{ActionState.READY_TO_START, ActionState.IN_PROGRESS, ActionState.PAUSED}).contains(this.state.getFunctionStatus())) {
         this.updateStateFromControl(control, this.state.getFunctionStatus());
      }

   }

   /**
    * Reached from handleControl for READY_TO_START, IN_PROGRESS or PAUSED. Each transition
    * rewrites only the function status, using mask 510.
    */
   public final void updateStateFromControl(ControlPacket control, ActionState actionState) {
      // A STOP while IN_PROGRESS pauses the function.
      if (actionState == ActionState.IN_PROGRESS && control.getDriveState() == DriveState2.STOP) {
         this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, ActionState.PAUSED, null, null, false, null, null, null, null, null, 510, null);
      } else if ((actionState == ActionState.READY_TO_START || actionState == ActionState.PAUSED) && control.getDriveState() == DriveState2.DRIVE_1 || control.getDriveState() == DriveState2.DRIVE_2) {
         this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, ActionState.IN_PROGRESS, null, null, false, null, null, null, null, null, 510, null);
      }

   }

   public final void handleStartingUp(ControlPacket control) {
      // actionStarted follows the action result across packets. ACTION_STARTED sets it, and INIT
      // or ACTION_NOT_STARTED after a start clears it. A repeated result changes nothing.
      if (this.actionStarted && control.getActionResult() == ActionResult.INIT) {
         this.actionStarted = false;
      } else if (!this.actionStarted && control.getActionResult() == ActionResult.ACTION_STARTED) {
         this.actionStarted = true;
      } else if (this.actionStarted && control.getActionResult() == ActionResult.ACTION_NOT_STARTED) {
         this.actionStarted = false;
         // After a start that did not take, two timed steps follow. At 60 ms (30 ms doubled) the
         // fourth field is set to false, and at one second the status becomes
         // ENGINE_READY_TO_START.
         this.schedule(Delay.of(Delay.ofScaled(this.reconnectDelay, 2)), () -> {
            // 511 minus 503 is 8, so only bit 3, the boolean argument, is applied.
            this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, null, null, null, false, null, null, null, null, null, 503, null);
            return Unit.INSTANCE;
         });
         this.schedule(Delay.of(Durations.ofInt(1000, DurationUnit.MILLISECONDS)), () -> {
            this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, ActionState.ENGINE_READY_TO_START, null, null, false, null, null, null, null, null, 510, null);
            return Unit.INSTANCE;
         });
      }

   }

   public final void handleEngineReady(ControlPacket control) {
      // Each engine-ready packet schedules its own update, which sets READY_TO_START two seconds
      // later.
      if (control.isEngineReady()) {
         this.schedule(Delay.of(Durations.ofInt(2000, DurationUnit.MILLISECONDS)), () -> {
            this.state = C2PHighPrioMessageExtendedMLB.copy$default(this.state, ActionState.READY_TO_START, null, null, false, null, null, null, null, null, 510, null);
            return Unit.INSTANCE;
         });
      }

   }

   public final void handleStart(StartPacket packet) {
      ProtocolVersion version = ProtocolVersion.Companion.current();
      // Replies first with static info carrying the current protocol major and minor version and a
      // RUNNING state.
      this.sendMessage(new StaticInfoResponse((byte)version.getMajor(), (byte)version.getMinor(), (byte)0, RunState.RUNNING));
      C2PHighPrioMessageExtendedMLB current = this.state;
      StartCommand command = packet.getCommand();
      StartCommand start = StartCommand.START;
      // 511 minus 498 is 13, which is bits 0, 2 and 3. So the status, the key range and the
      // boolean are set. A START command moves to STARTING_UP with the flag true; any other
      // command keeps the status with the flag false. The key range is KEY_IN_RANGE either way.
      this.state = C2PHighPrioMessageExtendedMLB.copy$default(current, command == start ? ActionState.STARTING_UP : this.state.getFunctionStatus(), null, KeyRange.KEY_IN_RANGE, packet.getCommand() == start, null, null, null, null, null, 498, null);
      // Only the first start after a reset begins the refresh loop, so repeated start packets do
      // not stack loops.
      if (!this.hasStarted) {
         this.scheduleRefresh();
      }
      this.hasStarted = true;
      // Mask 2097147 clears only bit 2, so just the phase changes, derived from the configured
      // parking location. The result is stored and sent even when it is unchanged.
      this.sendMessage(this.parkingStatus = ParkingManeuverInfoMessage.copyWithDefaults(this.parkingStatus, null, null, this.toParkingPhase(this.debugConfig.getParkingLocation()), null, null, null, (byte)0, (byte)0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097147, null));
   }

   public final void handleStatus(StatusPacket packet) {
      // Copies side, mode and phase from the packet with the same mask as sendInitialStatus;
      // updateStatus drops the result if nothing changed.
      this.updateStatus(ParkingManeuverInfoMessage.copyWithDefaults(this.parkingStatus, packet.getSide(), packet.getMode(), null, packet.getPhase(), null, null, (byte)0, (byte)0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097140, null));
   }

   public final ParkingPhase toParkingPhase(ParkingLocation location) {
      // The MLB and MEB variants map to the same phase; any other location throws
      // NoWhenBranchMatchedException.
      switch(location) {
      case INACTIVE:
         return ParkingPhase.INIT;
      case MLB_PARKING_IN:
      case MEB_PARKING_IN:
         return ParkingPhase.PARKING;
      case MLB_PARKING_OUT:
      case MEB_PARKING_OUT:
         return ParkingPhase.PULLOUT;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public void onMessage(byte[] payload, long messageKey, byte priority) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      // The dispatch runs on the RPA thread. Start packets are handled after 500 ms and control
      // and status packets after timeout; any other message key is ignored.
      schedule$default(this, null, () -> {
         if (messageKey == StartPacket.CODEC.getMessageKey()) {
            this.schedule(Delay.of(Durations.ofInt(500, DurationUnit.MILLISECONDS)), () -> {
               // Decoding happens when the delayed action runs; a payload that decodes to null is
               // dropped.
               StartPacket packet = StartPacket.CODEC.decode(payload);
               if (packet != null) {
                  this.handleStart(packet);
               }

               return Unit.INSTANCE;
            });
         } else if (messageKey == ControlPacket.CODEC.getMessageKey()) {
            this.schedule(Delay.of(this.timeout), () -> {
               ControlPacket packet = ControlPacket.CODEC.decode(payload);
               if (packet != null) {
                  this.handleControl(packet);
               }

               return Unit.INSTANCE;
            });
         } else if (messageKey == StatusPacket.CODEC.getMessageKey()) {
            this.schedule(Delay.of(this.timeout), () -> {
               StatusPacket packet = StatusPacket.CODEC.decode(payload);
               if (packet != null) {
                  this.handleStatus(packet);
               }

               return Unit.INSTANCE;
            });
         }

         return Unit.INSTANCE;
      }, 1, null);
   }

   @Override
   public void connect() {
      schedule$default(this, null, () -> {
         // Resetting first ends the previous session, including its refresh loop. The status then
         // goes to CONNECTING at 500 ms and CONNECTED at 1000 ms.
         this.reset();
         Scheduler.scheduleDelayed(this.dispatcher, Durations.ofInt(500, DurationUnit.MILLISECONDS), () -> {
            this.c2pListening.setConnectionStatus(ConnectionStatus.CONNECTING);
            return Unit.INSTANCE;
         });
         Scheduler.scheduleDelayed(this.dispatcher, Durations.ofInt(1000, DurationUnit.MILLISECONDS), () -> {
            this.c2pListening.setConnectionStatus(ConnectionStatus.CONNECTED);
            return Unit.INSTANCE;
         });
         return Unit.INSTANCE;
      }, 1, null);
   }

   @Override
   public void disconnect() {
      schedule$default(this, null, () -> {
         Scheduler.scheduleDelayed(this.dispatcher, Durations.ofInt(500, DurationUnit.MILLISECONDS), () -> {
            this.c2pListening.setConnectionStatus(ConnectionStatus.DISCONNECTING);
            return Unit.INSTANCE;
         });
         Scheduler.scheduleDelayed(this.dispatcher, Durations.ofInt(1000, DurationUnit.MILLISECONDS), () -> {
            this.c2pListening.setConnectionStatus(ConnectionStatus.DISCONNECTED);
            // Reset comes after DISCONNECTED is set, so the refresh loop keeps resending state
            // until then.
            this.reset();
            return Unit.INSTANCE;
         });
         return Unit.INSTANCE;
      }, 1, null);
   }
}
