/*
 * Function adapter that forwards its single argument, with the stored CallTarget, to
 * TargetCalls.apply and returns that result.
 */
package unnamed;

public class ObjectFunctionAdapter implements Function1 {
    public final CallTarget target;

    public ObjectFunctionAdapter(CallTarget target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        return TargetCalls.apply(target, o);
    }
}
