/*
 * Abstract d.b that leaves storing and returning its d.c node to subclasses.
 */
package unnamed;

public abstract class ModifierElementBase implements androidx.compose.ui.d.b {
    public abstract void setNode(androidx.compose.ui.d.c node);

    public abstract androidx.compose.ui.d.c getNode();
}
