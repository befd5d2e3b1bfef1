/*
 * Forwards four int-returning calls to a current delegate that can be swapped at runtime. The
 * delegate is held in a state holder and read fresh on every call.
 */
package unnamed;

public final class SwitchableDelegate implements Zo2 {

    public final b01 delegateState;

    public SwitchableDelegate(final Zo2 initialDelegate) {
        super();
        this.delegateState = jQ1.j(initialDelegate, null, 2, null);
    }

    @Override
    public int a(final yR context) {
        // Nothing is cached, so a setDelegate call affects the next call made through any of these
        // methods.
        return this.getDelegate().a(context);
    }

    @Override
    public int b(
            final yR context,
            final dF0 requestOptions
    ) {
        return this.getDelegate().b(context, requestOptions);
    }

    @Override
    public int c(final yR context) {
        return this.getDelegate().c(context);
    }

    @Override
    public int d(
            final yR context,
            final dF0 requestOptions
    ) {
        return this.getDelegate().d(context, requestOptions);
    }

    public final Zo2 getDelegate() {
        // Cast on read; the holder stores whatever setDelegate was given.
        return (Zo2) this.delegateState.getValue();
    }

    public final void setDelegate(final Zo2 newDelegate) {
        this.delegateState.setValue(newDelegate);
    }
}
