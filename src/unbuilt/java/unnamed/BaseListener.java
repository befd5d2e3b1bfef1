package unnamed;

/**
 * Declares no members; subclasses provide everything CoroutineScope requires.
 */
public abstract class BaseListener implements CoroutineScope {
}
