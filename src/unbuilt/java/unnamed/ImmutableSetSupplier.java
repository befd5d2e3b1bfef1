/*
 * Each time the click action is invoked, returns ImmutableSets.copyOf over the set given at
 * construction.
 */
package unnamed;

import java.util.Set;

public class ImmutableSetSupplier implements ClickAction {
    public final Set values;

    public ImmutableSetSupplier(Set values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return ImmutableSets.copyOf(values);
    }
}
