/*
 * Click action that, when invoked, returns DelegateHost.invokeDelegate applied to the stored host.
 */
package unnamed;

public class DelegatingInvoker implements ClickAction {

    public final DelegateHost target;

    public DelegatingInvoker(DelegateHost delegate) {
        this.target = delegate;
    }

    @Override
    public Object invoke() {
        return DelegateHost.invokeDelegate(this.target);
    }
}
