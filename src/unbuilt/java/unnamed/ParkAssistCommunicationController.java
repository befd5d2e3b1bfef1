/*
 * Routes parking-assist messages to one active BaseP2cService that can be replaced at run time.
 * Construction picks an underlying P2cCommunicating from the debug parking location and starts
 * with a FallbackP2cController around it. When that fallback reports a protocol version through
 * PiloPaVersionReceiver, handleServiceCommunication builds the matching service over the same
 * underlying communication and switches to it. Outbound C2pChannel calls are posted to the shared
 * dispatcher and reach whichever service is active when they run. Inbound app status events go
 * through one SwitchableCallback whose target follows each switch.
 */
package unnamed;

import java.util.Set;

public final class ParkAssistCommunicationController implements C2pChannel, CommunicationCallbacks {

    /**
     * Fixed at construction and handed to every service created later, so switching services never
     * changes the underlying communication.
     */
    public final P2cCommunicating initialCommunication;
    /**
     * Last state given to setVehicleState, replayed into each newly switched service; null until
     * the first call.
     */
    public VehicleState vehicleState;
    /**
     * Read by the dispatched forwarders when they run, and replaced only by switchCommunication.
     */
    public BaseP2cService activeCommunication;
    public final ParkAssistDependencies dependencies;
    public final Set enabledPlatforms;
    public final DebugConfig debugConfig;
    public final ClickAction onReconnect;
    /**
     * forwarder and callbackSink refer to the same SwitchableCallback: the first is retargeted on
     * switches, the second is what getCallback exposes.
     */
    public final SwitchableCallback forwarder;
    public final AppStatusObserver callbackSink;

    public ParkAssistCommunicationController(P2cCommunicating p2CCommunicating, ConnectionInfo connectionInfo, ParkAssistDependencies dependencies, Set enabledVehiclePlatforms, DebugConfig debugConfig, ClickAction onReconnect) {
        Intrinsics.checkNotNullParameter(p2CCommunicating, "p2CCommunicating");
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(enabledVehiclePlatforms, "enabledVehiclePlatforms");
        Intrinsics.checkNotNullParameter(debugConfig, "debugConfig");
        Intrinsics.checkNotNullParameter(onReconnect, "onReconnect");
        this.dependencies = dependencies;
        this.enabledPlatforms = enabledVehiclePlatforms;
        this.debugConfig = debugConfig;
        this.onReconnect = onReconnect;
        // Must come after debugConfig and dependencies are assigned, since
        // createInitialCommunication reads both.
        this.initialCommunication = createInitialCommunication(this.debugConfig.getParkingLocation(), p2CCommunicating);
        // The first active service is always a fallback; it carries a PiloPaVersionReceiver bound
        // to this controller, which is how a later protocol version report triggers a switch.
        this.activeCommunication = createFallbackCommunication(ServiceCommunicationData.Companion.create(connectionInfo), this.initialCommunication);
        SwitchableCallback lockC2pSinkVar = new SwitchableCallback();
        // The target is set before the sink is stored, so events are forwarded from the start
        // instead of being dropped while target is null.
        lockC2pSinkVar.setTarget(this.activeCommunication);
        this.forwarder = lockC2pSinkVar;
        this.callbackSink = lockC2pSinkVar;
    }

    /**
     * These static forwarders run inside dispatched tasks; each reads
     * controller.activeCommunication only when it runs, so a switch between posting and running
     * sends the call to the new service.
     */
    public static final KotlinUnit forwardReportConnectionError(ParkAssistCommunicationController controller, ConnectionErrorStatus connectionErrorStatus, ClickAction finish) {
        controller.activeCommunication.reportConnectionError(connectionErrorStatus, finish);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardSetState(ParkAssistCommunicationController controller, int state) {
        controller.activeCommunication.setState(state);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardSendPayload(ParkAssistCommunicationController controller, byte[] payload, long targetId, byte payloadType) {
        controller.activeCommunication.sendPayload(payload, targetId, payloadType);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardSendStatus(ParkAssistCommunicationController controller, StatusUpdate status) {
        controller.activeCommunication.sendStatus(status);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Called from PiloPaVersionReceiver; unlike the outbound calls it is not dispatched, so the
     * switch happens on the caller's thread.
     */
    public static final void dispatchServiceCommunication(ParkAssistCommunicationController controller, ProtocolVersions protocolVersions) {
        controller.handleServiceCommunication(protocolVersions);
    }

    public static final KotlinUnit forwardSetConnected(ParkAssistCommunicationController controller, boolean connected) {
        controller.activeCommunication.setConnected(connected);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardSetConnectionStatus(ParkAssistCommunicationController controller, ConnectionStatus connectionStatus) {
        controller.activeCommunication.setConnectionStatus(connectionStatus);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardReportConnectionErrorWithDescription(ParkAssistCommunicationController controller, ConnectionErrorStatus connectionErrorStatus, String connectionErrorDescription) {
        controller.activeCommunication.reportConnectionErrorWithDescription(connectionErrorStatus, connectionErrorDescription);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit forwardDisconnect(ParkAssistCommunicationController controller) {
        controller.activeCommunication.disconnect();
        return KotlinUnit.INSTANCE;
    }

    /**
     * MEB locations get a ConnectionController and MLB locations a ParkingController, each built
     * with this controller, the dispatcher, the logger and debugConfig; INACTIVE returns the
     * supplied communication unchanged.
     */
    public final P2cCommunicating createInitialCommunication(ParkingLocation parkingLocation, P2cCommunicating p2CCommunicating) {
        return switch (parkingLocation) {
            case MEB_PARKING_IN, MEB_PARKING_OUT ->
                    new ConnectionController(this, this.dependencies.getDispatcher(), this.dependencies.getLogger(), this.debugConfig);
            case MLB_PARKING_IN, MLB_PARKING_OUT ->
                    new ParkingController(this, this.dependencies.getDispatcher(), this.dependencies.getLogger(), this.debugConfig);
            case INACTIVE -> p2CCommunicating;
            // Any other ParkingLocation value throws UnmatchedBranchException, which aborts
            // construction.
            default -> throw new UnmatchedBranchException();
        };
    }

    public final AppStatusObserver getCallback() {
        return this.callbackSink;
    }

    public final BaseP2cService getActiveCommunication() {
        return this.activeCommunication;
    }

    /**
     * The state is stored as well as pushed, so that switchCommunication can replay it into the
     * next service.
     */
    public final void setVehicleState(VehicleState vehicleState) {
        this.vehicleState = vehicleState;
        this.activeCommunication.updateVehicleState(vehicleState);
    }

    @Override
    public void reportConnectionError(ConnectionErrorStatus connectionErrorStatus, ClickAction finish) {
        Intrinsics.checkNotNullParameter(connectionErrorStatus, "connectionErrorStatus");
        // Posts the call to the dependencies' dispatcher instead of calling the service directly;
        // mask 1 marks the 0L delay as defaulted, so the dispatcher's default delay applies.
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardReportConnectionError(this, connectionErrorStatus, finish), 1, null);
    }

    @Override
    public void setConnected(boolean connected) {
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardSetConnected(this, connected), 1, null);
    }

    @Override
    public void setConnectionStatus(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardSetConnectionStatus(this, connectionStatus), 1, null);
    }

    @Override
    public void reportConnectionErrorWithDescription(ConnectionErrorStatus connectionErrorStatus, String connectionErrorDescription) {
        Intrinsics.checkNotNullParameter(connectionErrorStatus, "connectionErrorStatus");
        Intrinsics.checkNotNullParameter(connectionErrorDescription, "connectionErrorDescription");
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardReportConnectionErrorWithDescription(this, connectionErrorStatus, connectionErrorDescription), 1, null);
    }

    @Override
    public void setState(int state) {
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardSetState(this, state), 1, null);
    }

    @Override
    public void sendStatus(StatusUpdate status) {
        Intrinsics.checkNotNullParameter(status, "status");
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardSendStatus(this, status), 1, null);
    }

    @Override
    public void sendPayload(byte[] payload, long targetId, byte payloadType) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        // The posted task holds the same payload array, so changes the caller makes to it before
        // the task runs are what get sent.
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardSendPayload(this, payload, targetId, payloadType), 1, null);
    }

    /**
     * Also dispatched, so a disconnect posted just before a switch reaches the service that is
     * active when the task runs.
     */
    public void disconnect() {
        Dispatcher.DefaultImpls.dispatch$default(this.dependencies.getDispatcher(), 0L, () -> forwardDisconnect(this), 1, null);
    }

    /**
     * The create methods each pass the shared platform set, debugConfig, dispatcher, logger and
     * reconnect action to a different P2C class; only the service data and base communication vary
     * per call.
     */
    public final ParkAssistP2CController createBluetoothCommunication(ServiceCommunicationData serviceCommunicationData, P2cCommunicating p2CCommunicating) {
        Set set = this.enabledPlatforms;
        DebugConfig debugConfig = this.debugConfig;
        return new ParkAssistP2CController(serviceCommunicationData, p2CCommunicating, set, debugConfig, this.dependencies.getDispatcher(), this.dependencies.getLogger(), this.onReconnect);
    }

    public final P2CMessageController createWifiCommunication(ServiceCommunicationData serviceCommunicationData, P2cCommunicating p2CCommunicating) {
        Set set = this.enabledPlatforms;
        DebugConfig debugConfig = this.debugConfig;
        return new P2CMessageController(serviceCommunicationData, p2CCommunicating, set, debugConfig, this.dependencies.getDispatcher(), this.dependencies.getLogger(), this.onReconnect);
    }

    public final P2cParkingController createUsbCommunication(ServiceCommunicationData serviceCommunicationData, P2cCommunicating p2CCommunicating) {
        Set set = this.enabledPlatforms;
        DebugConfig debugConfig = this.debugConfig;
        // P2cParkingController takes its arguments in a different order from its siblings:
        // debugConfig comes first and the logger ahead of the dispatcher.
        return new P2cParkingController(debugConfig, p2CCommunicating, set, serviceCommunicationData, this.dependencies.getLogger(), this.dependencies.getDispatcher(), this.onReconnect);
    }

    /**
     * Version1 yields a ParkAssistP2CController, VersionDescriptor a P2CMessageController and
     * Version4 a P2cParkingController, all over initialCommunication. Anything else is logged as
     * an error and gets a fresh fallback, which carries its own version receiver and so can switch
     * again on a later report.
     */
    public final BaseP2cService createServiceCommunication2(ProtocolVersions protocolVersion, ServiceCommunicationData serviceCommunicationData) {
        if (protocolVersion instanceof ProtocolVersions.Version1) {
            return createBluetoothCommunication(serviceCommunicationData, this.initialCommunication);
        }
        if (protocolVersion instanceof ProtocolVersions.VersionDescriptor) {
            return createWifiCommunication(serviceCommunicationData, this.initialCommunication);
        }
        if (protocolVersion instanceof ProtocolVersions.Version4) {
            return createUsbCommunication(serviceCommunicationData, this.initialCommunication);
        }
        ParkingCoreLogger.DefaultImpls.errorWithDefaultTag$default(this.dependencies.getLogger(), "createServiceCommunication(" + protocolVersion + "): UnknownServiceCommunication", null, 2, null);
        return createFallbackCommunication(serviceCommunicationData, this.initialCommunication);
    }

    public final FallbackP2cController createFallbackCommunication(ServiceCommunicationData serviceCommunicationData, P2cCommunicating p2CCommunicating) {
        Set set = this.enabledPlatforms;
        DebugConfig debugConfig = this.debugConfig;
        return new FallbackP2cController(serviceCommunicationData, p2CCommunicating, set, debugConfig, this.dependencies.getDispatcher(), this.dependencies.getLogger(), new PiloPaVersionReceiver(this), this.onReconnect);
    }

    public final void handleServiceCommunication(ProtocolVersions protocolVersions) {
        // Version2 and Version3 reports are ignored and keep the current service; every other
        // version causes a switch, even one that only produces a new fallback.
        if (!(protocolVersions instanceof ProtocolVersions.Version2) && !(protocolVersions instanceof ProtocolVersions.Version3)) {
            // The service data is taken from the outgoing service before the switch and given to
            // its replacement, so connection data carries across.
            ServiceCommunicationData serviceCommunicationData = this.activeCommunication.getServiceCommunicationData();
            switchCommunication(createServiceCommunication2(protocolVersions, serviceCommunicationData));
            // Runs after switchCommunication, so the new service first gets the stored
            // vehicleState through updateVehicleState and then the state held in the connection
            // data through setVehicleState.
            this.activeCommunication.setVehicleState(serviceCommunicationData.getConnectionData().getVehicleState());
        }
    }

    /**
     * Replaces the active service, replays the stored vehicleState into it (null if
     * setVehicleState was never called) and repoints the shared callback so app status events
     * follow the switch.
     */
    public final void switchCommunication(BaseP2cService baseP2cService) {
        this.activeCommunication = baseP2cService;
        this.activeCommunication.updateVehicleState(this.vehicleState);
        this.forwarder.setTarget(this.activeCommunication);
    }

    /**
     * Forwards each app status event to its current target, dropping events while target is null;
     * lets callers keep one observer reference across service switches.
     */
    public static final class SwitchableCallback implements AppStatusObserver {

        public AppStatusObserver target;

        public final void setTarget(AppStatusObserver appStatusObserver) {
            this.target = appStatusObserver;
        }

        @Override
        public void onLifecycle(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onLifecycle(status);
            }
        }

        @Override
        public void onSideEffect(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onSideEffect(status);
            }
        }

        @Override
        public void onUserAction(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onUserAction(status);
            }
        }

        @Override
        public void onTouchCell(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onTouchCell(status);
            }
        }

        @Override
        public void onScreen(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onScreen(status);
            }
        }

        @Override
        public void onSafetyInstructionStatus(AppStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");
            AppStatusObserver appStatusObserver = this.target;
            if (appStatusObserver != null) {
                appStatusObserver.onSafetyInstructionStatus(status);
            }
        }
    }
}
