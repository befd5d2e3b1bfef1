package unnamed;

/**
 * Has no members; subclasses inherit only the type.
 */
public abstract class EmptyBase {
}
