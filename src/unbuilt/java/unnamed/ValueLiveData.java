/*
 * Subclass of androidx.lifecycle.o, built with or without an initial value, whose l and n
 * overrides pass the value to the superclass unchanged.
 */
package unnamed;

public class ValueLiveData extends androidx.lifecycle.o {
    public ValueLiveData(Object value) {
        super(value);
    }

    public ValueLiveData() {
    }

    @Override
    public void l(Object value) {
        super.l(value);
    }

    @Override
    public void n(Object value) {
        super.n(value);
    }
}
