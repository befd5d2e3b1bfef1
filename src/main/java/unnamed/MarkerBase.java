/*
 * Empty abstract base with only a no-argument constructor and no state.
 */
package unnamed;

public abstract class MarkerBase
{
    public MarkerBase() {
    }
}
