/*
 * Groups layout widgets into a chain for one orientation and measures the space they need. Each
 * chain gets a unique id from a static counter. connectTo copies widgets into another chain, tags
 * them with that chain's id and records it as the next chain. resolveWith applies that link
 * against a list of chains and drops empty ones. measureChain loads the widgets and their
 * container into a ConstraintSolver, minimizes, snapshots each widget's anchor values into
 * WidgetMeasures and returns the container's span.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class WidgetChain {
    /**
     * Shared by all instances. Each constructor takes the current value and increments it, so ids
     * run 0, 1, 2 in creation order.
     */
    public static int idCounter = 0;
    public int id;
    /**
     * Null until measureChain runs, then one snapshot per widget from the latest measurement.
     */
    public ArrayList measures;
    /**
     * -1 means no next chain, and connectTo sets it.
     */
    public int nextChainId;
    /**
     * 0 is horizontal, 1 vertical and 2 both, as orientationName reads it.
     */
    public int orientation;
    public boolean dirty = false;
    public ArrayList widgets = new ArrayList();

    public class WidgetMeasures {
        public int baseline;
        public int bottom;
        public int left;
        public int orientation;
        public int right;
        public int top;
        /**
         * Weak, so a stored snapshot does not keep the widget from being collected, and get() may
         * later return null.
         */
        public WeakReference widgetRef;

        public WidgetMeasures(LayoutWidget widget, ConstraintSolver linearSystem, int i) {
            this.widgetRef = new WeakReference(widget);
            // Reads solved values, so the snapshot must be built after minimize and before the
            // solver is reset.
            this.left = linearSystem.getValue(widget.leftAnchor);
            this.top = linearSystem.getValue(widget.topAnchor);
            this.right = linearSystem.getValue(widget.rightAnchor);
            this.bottom = linearSystem.getValue(widget.bottomAnchor);
            this.baseline = linearSystem.getValue(widget.baselineAnchor);
            this.orientation = i;
        }
    }

    public WidgetChain(int i) {
        this.measures = null;
        this.orientation = 0;
        this.nextChainId = -1;
        this.orientation = i;
        int currentId = idCounter;
        idCounter = currentId + 1;
        this.id = currentId;
        this.measures = null;
    }

    public boolean addWidget(LayoutWidget constraintWidget) {
        // Duplicates are refused through an equality scan of the list, and false tells the caller
        // that nothing was added.
        if (this.widgets.contains(constraintWidget)) {
            return false;
        }
        this.widgets.add(constraintWidget);
        return true;
    }

    public void resolveWith(ArrayList arrayList) {
        int size = this.widgets.size();
        // Only a chain with widgets and a recorded next id merges, and every chain in the list
        // carrying that id receives the widgets.
        if (this.nextChainId != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                WidgetChain other = (WidgetChain) arrayList.get(i);
                if (this.nextChainId == other.id) {
                    connectTo(this.orientation, other);
                }
            }
        }
        if (size == 0) {
            // Removes this chain from the caller's list. connectTo copies rather than moves, so a
            // chain that merged still has widgets and stays in the list.
            arrayList.remove(this);
        }
    }

    public int getId() {
        return this.id;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public final String orientationName() {
        int i = this.orientation;
        if (i == 0) {
            return "Horizontal";
        }
        if (i == 1) {
            return "Vertical";
        }
        return i == 2 ? "Both" : "Unknown";
    }

    public int measure(ConstraintSolver linearSystem, int i) {
        // Guards measureChain, which reads the first widget's parent and cannot handle an empty
        // list.
        if (this.widgets.size() == 0) {
            return 0;
        }
        return measureChain(linearSystem, this.widgets, i);
    }

    public void connectTo(int i, WidgetChain other) {
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            LayoutWidget next = (LayoutWidget) it.next();
            other.addWidget(next);
            // Orientation 0 updates horizontalGroup, and any other value updates verticalGroup.
            if (i == 0) {
                next.horizontalGroup = other.getId();
            } else {
                next.verticalGroup = other.getId();
            }
        }
        this.nextChainId = other.id;
    }

    public void setDirty(boolean z) {
        this.dirty = z;
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    // Solves the widgets together with their container and returns the extent along the orientation.
    public final int measureChain(ConstraintSolver linearSystem, ArrayList arrayList, int i) {
        int index = 0;
        // All widgets are assumed to share the first widget's parent, which must be a
        // WidgetContainer.
        WidgetContainer container = (WidgetContainer) ((LayoutWidget) arrayList.get(0)).getParent();
        // Clears leftovers from any earlier solve before adding rows for this chain.
        linearSystem.reset();
        container.addToSolver(linearSystem, false);
        for (int j = 0; j < arrayList.size(); j++) {
            ((LayoutWidget) arrayList.get(j)).addToSolver(linearSystem, false);
        }
        // Chain constraints are added only for the orientation being measured, and only when the
        // container reports chains in that direction.
        if (i == 0 && container.horizontalChainCount > 0) {
            ChainResolver.applyChainConstraints(container, linearSystem, arrayList, 0);
        }
        if (i == 1 && container.verticalChainCount > 0) {
            ChainResolver.applyChainConstraints(container, linearSystem, arrayList, 1);
        }
        try {
            // A solver failure is printed and ignored, so measurement continues with whatever
            // values the solver holds.
            linearSystem.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.measures = new ArrayList();
        for (; index < arrayList.size(); index++) {
            this.measures.add(new WidgetMeasures((LayoutWidget) arrayList.get(index), linearSystem, i));
        }
        int start;
        int end;
        if (i == 0) {
            start = linearSystem.getValue(container.leftAnchor);
            end = linearSystem.getValue(container.rightAnchor);
            linearSystem.reset();
        } else {
            start = linearSystem.getValue(container.topAnchor);
            end = linearSystem.getValue(container.bottomAnchor);
            linearSystem.reset();
        }
        // The solver was reset after reading, so the next measurement starts from an empty system.
        // Example: container left 0 and right 320 return 320.
        return end - start;
    }

    @Override
    public String toString() {
        String str = orientationName() + " [" + this.id + "] <";
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            // Example output for two widgets named a and b: "Horizontal [3] < a b >".
            str = str + " " + ((LayoutWidget) it.next()).getDebugName();
        }
        return str + " >";
    }
}
