/*
 * StagedPipeline created with three stages passed in the order Before, State, After, plus an
 * enabled flag that isEnabled reports. The stages are static, shared instances, reachable
 * directly, through the static accessors or through Companion getters, so every PhaseStyle hands
 * its superclass the same three objects.
 */
package unnamed;

public final class PhaseStyle extends StagedPipeline {

    public static final Companion Companion = new Companion(null);
    public static final PipelineStage BEFORE = new PipelineStage("Before");
    public static final PipelineStage STATE = new PipelineStage("State");
    public static final PipelineStage AFTER = new PipelineStage("After");

    public final boolean enabled;

    /**
     * Default-argument bridge: when bit 0 of i is set, z is ignored and enabled becomes true. For
     * example, i = 1 gives true and i = 0 keeps z.
     */
    public PhaseStyle(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : z);
    }

    public PhaseStyle(boolean enabled) {
        super(BEFORE, STATE, AFTER);
        this.enabled = enabled;
    }

    public static final PipelineStage afterPhase() {
        return AFTER;
    }

    public static final PipelineStage beforePhase() {
        return BEFORE;
    }

    public static final PipelineStage statePhase() {
        return STATE;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final PipelineStage getAfter() {
            return PhaseStyle.afterPhase();
        }

        public final PipelineStage getBefore() {
            return PhaseStyle.beforePhase();
        }

        public final PipelineStage getState() {
            return PhaseStyle.statePhase();
        }
    }
}
