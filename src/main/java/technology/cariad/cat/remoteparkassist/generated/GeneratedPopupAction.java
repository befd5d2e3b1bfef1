/*
 * Describes one popup button: its label, its GeneratedActionType and an identifier string, all
 * held in final fields and exposed by getters; popups carry a list of these.
 */
package technology.cariad.cat.remoteparkassist.generated;

public final class GeneratedPopupAction {
    /*package*/ final String title;

    /*package*/ final GeneratedActionType type;

    /*package*/ final String identifier;

    public GeneratedPopupAction(String title, GeneratedActionType type, String identifier)
    {
        this.title = title;
        this.type = type;
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public GeneratedActionType getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        // Fields are joined by commas without spaces, in declaration order.
        return "GeneratedPopupAction{" +
                "title=" + title +
                "," + "type=" + type +
                "," + "identifier=" + identifier +
        "}";
    }
}
