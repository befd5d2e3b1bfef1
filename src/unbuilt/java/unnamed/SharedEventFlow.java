/*
 * Event bus backed by one flow from zN1.b, created with 0, 16 and ko.DROP_OLDEST. tryEmit forwards
 * to the flow's i. emit forwards to its suspending c and returns Rs0.g() unchanged when c returns
 * it, or Z92.a otherwise.
 */
package unnamed;

public final class SharedEventFlow implements EventBus {
        public final YZ0 flow = zN1.b(0, 16, ko.DROP_OLDEST, 1, (Object)null);

        @Override
        public YZ0 getFlow() {
            return this.flow;
        }

        @Override
        public boolean tryEmit(BusEvent value) {
        return this.getFlow().i(value);
    }

        @Override
        public Object emit(BusEvent value, jJ continuation) {
            Object result;
        Object v = this.getFlow().c(value, continuation);
            if (v == Rs0.g()) {
            result = v;
        } else {
            result = Z92.a;
        }

    return result;
    }
}
