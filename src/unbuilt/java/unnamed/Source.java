/*
 * A Lifecycle that also exposes a SourceElement through getNode.
 */
package unnamed;

public interface Source extends Lifecycle {
    SourceElement getNode();
}
