/*
 * Immutable holder for three long values, with equals, hashCode and a hexadecimal toString that
 * all use every field.
 */
package unnamed;

public final class ScenarioSelectionIconButtonColors {
    public final long filledBackground;
    public final long filledTint;
    public final long outlined;

    public ScenarioSelectionIconButtonColors(long filledBackground, long filledTint, long outlined) {
        this.filledBackground = filledBackground;
        this.filledTint = filledTint;
        this.outlined = outlined;
    }

    /**
     * The marker argument is ignored; this overload only delegates to the three-value constructor.
     */
    public ScenarioSelectionIconButtonColors(long filledBackground, long filledTint, long outlined, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(filledBackground, filledTint, outlined);
    }

    public final long getFilledBackground() {
        return this.filledBackground;
    }

    public final long getFilledTint() {
        return this.filledTint;
    }

    public final long getOutlined() {
        return this.outlined;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScenarioSelectionIconButtonColors)) {
            return false;
        }
        ScenarioSelectionIconButtonColors scenarioSelectionIconButtonColors = (ScenarioSelectionIconButtonColors) obj;
        if (this.filledBackground != scenarioSelectionIconButtonColors.filledBackground) {
            return false;
        }
        if (this.filledTint != scenarioSelectionIconButtonColors.filledTint) {
            return false;
        }
        if (this.outlined != scenarioSelectionIconButtonColors.outlined) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination in field order. Example: values 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((Long.hashCode(this.filledBackground) * 31) + Long.hashCode(this.filledTint)) * 31) + Long.hashCode(this.outlined);
    }

    @Override
    public String toString() {
        // Each value is printed with Long.toHexString, so negative values appear as 16 hex digits
        // of two's complement; for example, -1 prints as ffffffffffffffff.
        return "ScenarioSelectionIconButton(filledBackground=" + Long.toHexString(this.filledBackground) + ", filledTint=" + Long.toHexString(this.filledTint) + ", outlined=" + Long.toHexString(this.outlined) + ")";
    }
}
