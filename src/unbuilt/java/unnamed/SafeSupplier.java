/*
 * Stores a function and hands it to FunctionCalls.evaluate on every invoke.
 */
package unnamed;

public class SafeSupplier implements ClickAction {
    public final ClickAction function;

    public SafeSupplier(final ClickAction function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        return FunctionCalls.evaluate(this.function);
    }
}
