/*
 * Click action that, when invoked, passes the stored owner and argument to the static ox0.f and
 * returns its result.
 */
package unnamed;

public class OwnerInvoker2 implements ClickAction {
    public final ox0 owner;
    public final LU1 argument;

    public OwnerInvoker2(ox0 owner, LU1 argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return ox0.f(owner, argument);
    }
}
