/*
 * Holds a tV0 in a state object and routes index queries to it. Each of the eight query methods
 * reads the current value and calls its f, a, j or e method with the source's scope, either the
 * primary or the secondary items, and the index. setCurrentValue and updateValue both replace the
 * held value, so later queries use the new one.
 */
package unnamed;

public final class StateValueMapper {
    public final ValueSource source;
    public final MutableBooleanState stateHolder;

    public StateValueMapper(ValueSource valueSource, tV0 measurePolicy) {
        this.source = valueSource;
        this.stateHolder = StateFactory.createState(measurePolicy, null, 2, null);
    }

    /**
     * The value is read from the state holder on every call and never cached, so a replacement
     * takes effect on the next query.
     */
    public final tV0 getCurrentValue() {
        return (tV0) this.stateHolder.getValue();
    }

    public final int forwardFromG(int i) {
        // The G-suffixed methods pass the primary items; the F-suffixed ones pass the secondary
        // items.
        return getCurrentValue().f(this.source.getScope(), this.source.getPrimaryItems(), i);
    }

    public final int backwardFromG(int i) {
        return getCurrentValue().a(this.source.getScope(), this.source.getPrimaryItems(), i);
    }

    public final int forwardFromF(int i) {
        return getCurrentValue().f(this.source.getScope(), this.source.getSecondaryItems(), i);
    }

    public final int backwardFromF(int i) {
        return getCurrentValue().a(this.source.getScope(), this.source.getSecondaryItems(), i);
    }

    public final int reverseForwardG(int i) {
        return getCurrentValue().j(this.source.getScope(), this.source.getPrimaryItems(), i);
    }

    public final int reverseBackwardG(int i) {
        return getCurrentValue().e(this.source.getScope(), this.source.getPrimaryItems(), i);
    }

    public final int reverseForwardF(int i) {
        return getCurrentValue().j(this.source.getScope(), this.source.getSecondaryItems(), i);
    }

    public final int reverseBackwardF(int i) {
        return getCurrentValue().e(this.source.getScope(), this.source.getSecondaryItems(), i);
    }

    public final void setCurrentValue(tV0 measurePolicy) {
        this.stateHolder.setValue(measurePolicy);
    }

    /**
     * Same effect as setCurrentValue.
     */
    public final void updateValue(tV0 measurePolicy) {
        setCurrentValue(measurePolicy);
    }
}
