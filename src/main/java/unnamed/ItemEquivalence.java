/*
 * Strategy for deciding whether two items count as equivalent.
 */
package unnamed;

public interface ItemEquivalence<Item> {
    boolean areEquivalent(Item item, Item item2);
}
