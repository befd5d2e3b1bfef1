/*
 * Base for suspend lambdas: a continuation that also records the arity fixed at construction.
 * toString renders the lambda through TypeFactory.getName when there is no completion
 * continuation, and otherwise falls back to the continuation's own text.
 */
package unnamed;

public abstract class SuspendLambdaBase extends ContinuationImpl implements FunctionBase {
    public final int arity;

    public SuspendLambdaBase(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String strRenderLambdaToString = TypeFactory.getName(this);
            return strRenderLambdaToString;
        }
        return super.toString();
    }
}
