/*
 * Declares five named Oh1 phases and hands them to Jh1 in a fixed order: Before, State,
 * Monitoring, Engine, Receive. The enabled flag given at construction is what g() reports. The
 * Companion and static getters expose only the Engine, Monitoring and Receive phases, while Before
 * and State are reachable through their public fields.
 */
package unnamed;

public final class PipelinePhasesFeature extends Jh1 {
    public static final Companion Companion;
    public static final Oh1 beforePhase;
    public final boolean enabled;
    public static final Oh1 enginePhase;
    public static final Oh1 monitoringPhase;
    public static final Oh1 receivePhase;
    public static final Oh1 statePhase;

    static {
        // The Companion is created before the phases. The constructors read the static phase
        // fields, so instances can only be built after this initializer has run.
        Companion = new Companion(null);
        beforePhase = new Oh1("Before");
        statePhase = new Oh1("State");
        monitoringPhase = new Oh1("Monitoring");
        enginePhase = new Oh1("Engine");
        receivePhase = new Oh1("Receive");
    }

    public PipelinePhasesFeature(boolean enabled) {
        // Every instance passes the same five shared phase objects in the same order. Only
        // `enabled` differs between instances.
        super(new Oh1[]{PipelinePhasesFeature.beforePhase, PipelinePhasesFeature.statePhase, PipelinePhasesFeature.monitoringPhase, PipelinePhasesFeature.enginePhase, PipelinePhasesFeature.receivePhase});
        this.enabled = enabled;
    }

    /**
     * When bit 0 of mask is set, the enabled argument is ignored and true is used. Otherwise it is
     * passed through unchanged.
     */
    public PipelinePhasesFeature(boolean enabled, int mask, eO marker) {
        this((mask & 1) == 0 ? enabled : true);
    }

    public static final Oh1 getEnginePhase() {
        return PipelinePhasesFeature.enginePhase;
    }

    public static final Oh1 getMonitoringPhase() {
        return PipelinePhasesFeature.monitoringPhase;
    }

    public static final Oh1 getReceivePhase() {
        return PipelinePhasesFeature.receivePhase;
    }

    @Override  // Jh1
    public boolean g() {
        return this.enabled;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(eO marker) {
            this();
        }

        public final Oh1 getEnginePhase() {
            return PipelinePhasesFeature.getEnginePhase();
        }

        public final Oh1 getMonitoringPhase() {
            return PipelinePhasesFeature.getMonitoringPhase();
        }

        public final Oh1 getReceivePhase() {
            return PipelinePhasesFeature.getReceivePhase();
        }
    }

}
