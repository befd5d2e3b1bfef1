package technology.cariad.cat.remoteparkassist.generated;

/**
 * One status line of GeneratedStatusViewModel: its type, text, level and whether it is hidden.
 * A record like GeneratedPopupAction.
 */
public final class GeneratedStatusConfiguration {
    /*package*/ final GeneratedStatusType type;

    /*package*/ final String text;

    /*package*/ final GeneratedStatusLevel level;

    /*package*/ final boolean isHidden;

    public GeneratedStatusConfiguration(GeneratedStatusType type, String text, GeneratedStatusLevel level, boolean isHidden)
    {
        this.type = type;
        this.text = text;
        this.level = level;
        this.isHidden = isHidden;
    }

    public GeneratedStatusType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public GeneratedStatusLevel getLevel() {
        return level;
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    @Override
    public String toString() {
        return "GeneratedStatusConfiguration{type=" + type + ",text=" + text + ",level=" + level + ",isHidden=" + isHidden + "}";
    }
}
