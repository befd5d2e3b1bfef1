/*
 * Immutable record of a label with kind, priority and sort order; the three-argument constructor
 * sets the sort order to -1.
 */
package unnamed;

public class LabelledKind {
    public final String label;
    public final int kind;
    public final int priority;
    public final int sortOrder;

    public LabelledKind(String label, int kind, int priority) {
        this.label = label;
        this.kind = kind;
        this.priority = priority;
        this.sortOrder = -1;
    }

    public LabelledKind(String label, int kind, int priority, int sortOrder) {
        this.label = label;
        this.kind = kind;
        this.priority = priority;
        this.sortOrder = sortOrder;
    }
}
