/*
 * Builds one TrajectoryEngine from the channel, dependencies, trajectory settings, enabled
 * platforms and debug settings. It exposes that same engine under three interfaces: C2pChannel,
 * TrajectoryPort and PlannerHandler. start and stop forward straight to the engine, so callers
 * drive its lifecycle through this wrapper. The companion only maps integer codes to ResultCode
 * values through ResultCodes.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlannerFacade {
    public static final Companion Companion = new Companion(null);
    public final C2pChannel port;
    public final TrajectoryEngine engine;
    public final PlannerHandler handler;
    public final TrajectoryPort trajectoryPort;

    public PlannerFacade(P2cCommunicating p2cCommunicating, RemoteParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig, List enabledVehiclePlatforms, DebugConfig debugConfig) {
        Intrinsics.checkNotNullParameter(p2cCommunicating, "p2CCommunicating");
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        Intrinsics.checkNotNullParameter(enabledVehiclePlatforms, "enabledVehiclePlatforms");
        Intrinsics.checkNotNullParameter(debugConfig, "debugConfig");
        // The list of enabled platforms becomes a set before it reaches the engine, so duplicate
        // entries collapse into one.
        TrajectoryEngine trajectoryEngine = new TrajectoryEngine(p2cCommunicating, dependencies, trajectoryConfig, CollectionsKt.toSet(enabledVehiclePlatforms), debugConfig);
        this.engine = trajectoryEngine;
        // Logs, through the dependencies' logger, whether closing windows is supported, together
        // with the debug settings, once at construction.
        ParkingCoreLogger.INSTANCE.infoWithDefaultTag(dependencies.getLogger(), "init() isClosingWindowsSupported = " + dependencies.isClosingWindowsSupported() + ", " + debugConfig, null, 2, null);
        this.port = trajectoryEngine;
        // The engine serves as port, trajectory port and handler at once.
        this.trajectoryPort = (TrajectoryPort) this.port;
        // Both casts throw ClassCastException during construction if the engine does not implement
        // TrajectoryPort and PlannerHandler.
        this.handler = (PlannerHandler) this.trajectoryPort;
    }

    public C2pChannel getPort() {
        return this.port;
    }

    public PlannerHandler getHandler() {
        return this.handler;
    }

    public TrajectoryPort getTrajectoryPort() {
        return this.trajectoryPort;
    }

    /**
     * Both arguments must be non-null, and the engine receives them as they are.
     */
    public final void start(DataListener navigationDelegate, Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(navigationDelegate, "navigationDelegate");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this.engine.start(navigationDelegate, onFinish);
    }

    public final void stop() {
        this.engine.stop();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final ResultCode fromCode(int i) {
            return ResultCodes.fromCode(i);
        }
    }
}
