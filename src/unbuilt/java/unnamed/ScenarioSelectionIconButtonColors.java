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

    public ScenarioSelectionIconButtonColors(long filledBackground, long filledTint, long outlined, eO marker) {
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
        if (!Color2.equalsLong(this.filledBackground, scenarioSelectionIconButtonColors.filledBackground)) {
            return false;
        }
        if (!Color2.equalsLong(this.filledTint, scenarioSelectionIconButtonColors.filledTint)) {
            return false;
        }
        if (!Color2.equalsLong(this.outlined, scenarioSelectionIconButtonColors.outlined)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((Color2.hashLong(this.filledBackground) * 31) + Color2.hashLong(this.filledTint)) * 31) + Color2.hashLong(this.outlined);
    }

    @Override
    public String toString() {
        return "ScenarioSelectionIconButton(filledBackground=" + Color2.toStringLong(this.filledBackground) + ", filledTint=" + Color2.toStringLong(this.filledTint) + ", outlined=" + Color2.toStringLong(this.outlined) + ")";
    }
}
