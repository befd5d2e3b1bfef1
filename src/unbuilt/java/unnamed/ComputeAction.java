/*
 * Holds an auth request, a value-holder factory and a holder so they can be passed on later. Each
 * invoke hands all three to ValueHolderFactory.compute and returns its result, so the computation
 * runs only when the function is called.
 */
package unnamed;

public class ComputeAction implements Function0 {
    public final AuthRequest2 authRequest;
    public final ValueHolder.ValueHolderFactory factory;
    public final ValueHolder holder;

    public ComputeAction(AuthRequest2 authRequest, ValueHolder.ValueHolderFactory factory, ValueHolder holder) {
        this.authRequest = authRequest;
        this.factory = factory;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ValueHolder.ValueHolderFactory.compute(this.authRequest, this.factory, this.holder);
    }
}
