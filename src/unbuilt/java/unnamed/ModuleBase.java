/*
 * Abstract MapFactory subtype that adds no members of its own.
 */
package unnamed;

public abstract class ModuleBase extends MapFactory {
}
