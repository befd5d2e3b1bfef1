/*
 * Base for factories owning one ElementStore, emptied at construction and on reset; subclasses
 * implement matching, creation per key and updating from an older factory.
 */
package unnamed;

public abstract class RecipeFactory {
    public final ElementStore store = new ElementStore();

    public RecipeFactory() {
        this.store.clear();
    }

    public ElementStore getStore() {
        return this.store;
    }

    public abstract boolean matches(Recipe recipe, RecipePosition position);

    public abstract RecipeFactory create(FactoryKey key);

    public abstract void update(FactoryKey key, RecipeFactory oldFactory);

    public void reset() {
        this.store.clear();
    }
}
