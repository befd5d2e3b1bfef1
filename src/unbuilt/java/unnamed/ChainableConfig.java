/*
 * Extends IndexedItemList with subset(int), which returns the same interface, and a float ratio
 * setter.
 */
package unnamed;

public interface ChainableConfig extends IndexedItemList {
    ChainableConfig subset(int i);

    void setRatio(float f);
}
