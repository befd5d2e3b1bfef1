package unnamed;

/**
 * Implementations decide which fields make two items count as the same.
 */
public interface ItemEquivalence {
    boolean areEquivalent(Item item, Item item2);
}
