/*
 * A pipeline with five named phases handed to PipelineBase in the order Receive, Parse, Transform,
 * State, After, plus an enabled flag reported by isEnabled.
 */
package unnamed;

public final class ReceivePipeline extends PipelineBase {
    public static final Companion Companion = new Companion(null);
    public static final Oh1 ParsePhase = new Oh1("Parse");
    public static final Oh1 ReceivePhase = new Oh1("Receive");
    public static final Oh1 TransformPhase = new Oh1("Transform");
    public static final Oh1 StatePhase = new Oh1("State");
    public static final Oh1 AfterPhase = new Oh1("After");
    public final boolean enabled;

    public static final class Companion {
        public Companion(eO marker) {
            this();
        }

        public Companion() {
        }

        /**
         * The companion exposes only three of the five phases; State and After are reachable only
         * through the static fields.
         */
        public final Oh1 getReceivePhase() {
            return ReceivePipeline.receivePhase();
        }

        public final Oh1 getParsePhase() {
            return ReceivePipeline.parsePhase();
        }

        public final Oh1 getTransformPhase() {
            return ReceivePipeline.transformPhase();
        }
    }

    /**
     * Bitmask constructor: when bit 1 is set, the passed flag is ignored and the pipeline is
     * enabled.
     */
    public ReceivePipeline(boolean enabled, int mask, eO marker) {
        this((mask & 1) != 0 ? true : enabled);
    }

    public ReceivePipeline(boolean enabled) {
        // This argument order, not the order of the field declarations above, is what the base
        // class receives.
        super(ReceivePhase, ParsePhase, TransformPhase, StatePhase, AfterPhase);
        this.enabled = enabled;
    }

    public static final Oh1 parsePhase() {
        return ParsePhase;
    }

    public static final Oh1 receivePhase() {
        return ReceivePhase;
    }

    public static final Oh1 transformPhase() {
        return TransformPhase;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
