/*
 * Modifier that is given its owning DrawScope2 through attachOwner.
 */
package unnamed;

public interface OwnedModifier extends androidx.compose.ui.d.b {

    void attachOwner(DrawScope2 owner);
}
