/*
 * A Function1 adapter that casts its argument to AuthRequest2 and passes it, with the delegate, to
 * RequestRouter.route.
 */
package unnamed;

public class DelegatingFunction implements Function1 {
    public final Function1 delegate;

    public DelegatingFunction(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1) {
        return RequestRouter.route(this.delegate, (AuthRequest2) p1);
    }
}
