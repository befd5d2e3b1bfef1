/*
 * Holds one popup's title, message, type and button actions in final fields set by the
 * constructor.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.ArrayList;

public final class GeneratedPopup {
    /*package*/ final String title;

    /*package*/ final String message;

    /*package*/ final GeneratedPopupType popupType;

    /*package*/ final ArrayList<GeneratedPopupAction> buttonActions;

    public GeneratedPopup(
        String title,
        String message,
        GeneratedPopupType popupType,
        ArrayList<GeneratedPopupAction> buttonActions)
    {
        this.title = title;
        this.message = message;
        this.popupType = popupType;
        // Stores the caller's list itself, and getButtonActions returns that same list, so changes
        // made through either reference show up in this popup.
        this.buttonActions = buttonActions;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public GeneratedPopupType getPopupType() {
        return popupType;
    }

    public ArrayList<GeneratedPopupAction> getButtonActions() {
        return buttonActions;
    }

    @Override
    public String toString() {
        // Commas have no spaces and null fields print as null, e.g.
        // GeneratedPopup{title=A,message=null,popupType=NONE,buttonActions=[]}.
        return "GeneratedPopup{" +
                "title=" + title +
                "," + "message=" + message +
                "," + "popupType=" + popupType +
                "," + "buttonActions=" + buttonActions +
        "}";
    }
}
