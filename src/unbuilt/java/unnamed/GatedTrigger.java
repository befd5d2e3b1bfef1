/*
 * Holds an int name, a BackCallback and a Function0 action, and rejects null for the last two.
 */
package unnamed;

public final class GatedTrigger implements Identifiable {
    public final int name;
    public final BackCallback enabled;
    public final Function0 trigger;

    public GatedTrigger(int name, BackCallback enabled, Function0 trigger) {
        Intrinsics.checkNotNullParameter(enabled, "enabled");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.name = name;
        this.enabled = enabled;
        this.trigger = trigger;
    }

    /**
     * When bit 1 (value 2) of mask is set, the passed enabled argument is ignored and a new
     * BackCallback(true) is used instead.
     */
    public GatedTrigger(int name, BackCallback enabled, Function0 trigger, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? new BackCallback(true) : enabled, trigger);
    }

    @Override
    public int getName() {
        return this.name;
    }

    public BackCallback getEnabled() {
        return this.enabled;
    }

    public final Function0 getTrigger() {
        return this.trigger;
    }
}
