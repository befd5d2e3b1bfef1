/*
 * Empty abstract base type; subclasses supply all state and behaviour.
 */
package unnamed;

public abstract class PendingRequestBase {
}
