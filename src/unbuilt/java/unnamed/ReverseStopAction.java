/*
 * Stateless one-argument function, shared as INSTANCE, that refreshes an AutoTrigger's controller
 * only while its scope is valid.
 */
package unnamed;

public final class ReverseStopAction extends FunctionBase implements Func1 {

    public static final ReverseStopAction INSTANCE = new ReverseStopAction();

    public ReverseStopAction() {
        super(1);
    }

    public final void apply(AutoTrigger autoTrigger) {
        if (autoTrigger.isValidScope()) {
            autoTrigger.getController().refresh();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // invoke casts its argument to AutoTrigger, so an argument of any other type throws
        // ClassCastException.
        apply((AutoTrigger) obj);
        return KotlinUnit.INSTANCE;
    }
}
