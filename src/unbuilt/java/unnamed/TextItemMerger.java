/*
 * Two-argument function that merges two ItemContent values into a new one. It takes text and
 * action from preferred when present and otherwise from fallback.
 */
package unnamed;

public final class TextItemMerger extends FunctionBase implements Sd0 {
    public static final TextItemMerger INSTANCE = new TextItemMerger();

    public TextItemMerger() {
        super(2);
    }

    public final ItemContent invoke(ItemContent preferred, ItemContent fallback) {
        String text;
        BaseCallback action;
        // Each field is chosen on its own. Example: preferred text "A" with a null action and
        // fallback action X gives ("A", X). A null preferred takes both fields from fallback.
        if (preferred == null || (text = preferred.getText()) == null) {
            text = fallback.getText();
        }
        if (preferred == null || (action = preferred.getAction()) == null) {
            action = fallback.getAction();
        }
        return new ItemContent(text, action);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((ItemContent) o, (ItemContent) o1);
    }
}
