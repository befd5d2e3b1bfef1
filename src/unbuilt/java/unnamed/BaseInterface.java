/*
 * Extends RootInterface and declares no members of its own.
 */
package unnamed;

public interface BaseInterface extends RootInterface {
}
