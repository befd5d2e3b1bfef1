package unnamed;

/**
 * Has no members; subclasses inherit only the type.
 * Abstract class with no members; subclasses inherit only its type.
 */
public abstract class EmptyBase {
}
