/*
 * Keeps flags in two FlagRegister channels, primary and secondary, both created with the same
 * default. A synced setFlag writes both channels; otherwise a flag goes to secondary only when
 * primary lacks it. Queries can ask primary alone or either channel.
 */
package unnamed;

public final class DualChannelGate {
  public final FlagRegister primary;
  public final FlagRegister secondary;

  public DualChannelGate(boolean defaultValue) {
    this.primary = new FlagRegister(defaultValue);
    this.secondary = new FlagRegister(defaultValue);
  }

  public static final FlagRegister access$getPrimary$p(DualChannelGate $this) {
    return $this.primary;
  }

  public static final FlagRegister access$getSecondary$p(DualChannelGate $this) {
    return $this.secondary;
  }

  public final void setFlag(Flag flag, boolean syncChannels) {
    if (syncChannels) {
      this.primary.add(flag);
      this.secondary.add(flag);
    } else if (!this.primary.contains(flag)) {
      this.secondary.add(flag);
    }

  }

  public final boolean containsAny(Flag flag) {
    return this.primary.contains(flag) || this.secondary.contains(flag);
  }

  public final boolean isActive(Flag flag, boolean primaryChannel) {
    boolean result = this.primary.contains(flag);
    // Secondary is consulted only for non-primary queries when primary lacks the flag.
    if (!primaryChannel && !result) {
      result = this.secondary.contains(flag);
    }

    return result;
  }

  public final boolean allSet() {
    return this.secondary.isSet() && this.primary.isSet();
  }

  public final boolean isSet(boolean primaryChannel) {
    FlagRegister register = primaryChannel ? this.primary : this.secondary;
    return register.isSet();
  }

  public final boolean isNotAllSet() {
    return !this.allSet();
  }

  public final boolean containsFlag(Flag flag) {
    // both channels are always evaluated
    boolean removedFromPrimary = this.primary.remove(flag);
    // True when either channel's remove call returns true.
    return this.secondary.remove(flag) || removedFromPrimary;
  }
}
