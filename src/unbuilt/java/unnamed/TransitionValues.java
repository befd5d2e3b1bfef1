/*
 * Holds the view a transition looks at, a map of captured values and a list of targets. Equality
 * needs the same view instance and equal value maps. Targets are ignored by equals, hashCode and
 * toString.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TransitionValues {
    public View view;
    public final Map values = new HashMap();
    public final ArrayList targets = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Calls view.hashCode, so a null view makes hashCode throw NullPointerException, and
        // toString too, since it calls hashCode.
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public String toString() {
        String str = ("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n";
        String that = str + "    values:";
        // Keys are cast to String while iterating, so a non-String key throws ClassCastException;
        // each entry adds an indented "key: value" line.
        for (String thisKey : (Set<String>) this.values.keySet()) {
            that = that + "    " + thisKey + ": " + this.values.get(thisKey) + "\n";
        }
        return that;
    }
}
