/*
 * Bundles a result handler with a stored result into a no-argument function. A scheduler can then
 * run it later and pass the handler exactly that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import technology.cariad.cat.utility.result.Result;

public final class DeliverFailureCallback implements Function0 {
    public final Function1 callback;
    public final Result result;

    public DeliverFailureCallback(Function1 function1, Result result) {
        this.callback = function1;
        this.result = result;
    }



    public final void deliver() {
        this.callback.invoke(this.result);
    }



    @Override
    public Object invoke() {
        // Returns Unit to meet Function0's contract. Delivery is the only effect.
        deliver();
        return kotlin.Unit.INSTANCE;
    }
}
