/*
 * Ties a TriggerHost to a scope that counts as valid only while the host's node is attached. The
 * shared onTick function, ReverseStopAction.INSTANCE, checks that scope before asking the
 * controller to refresh.
 */
package unnamed;

public final class AutoTrigger implements ScopeOwner {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_LIMIT = 8;
    public static final Func1 onTick = ReverseStopAction.INSTANCE;
    public final TriggerHost controller;

    public AutoTrigger(TriggerHost controller) {
        this.controller = controller;
    }

    public static final Func1 getOnTick() {
        return onTick;
    }

    @Override
    public boolean isValidScope() {
        // Attachment is read live on each call, so validity follows the node as it attaches and
        // detaches.
        return this.controller.getNode().isAttached();
    }

    public final TriggerHost getController() {
        return this.controller;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final Func1 getOnTick() {
            return AutoTrigger.getOnTick();
        }
    }
}
