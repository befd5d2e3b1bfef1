package unnamed;

/**
 * Abstract class with no members; subclasses inherit only its type.
 */
public abstract class EmptyBase {}
