/*
 * Passes each input to Checks.check, then returns HttpClientMetrics.create(null) without using the
 * input.
 */
package unnamed;

import java.util.function.Function;

public final class ResultMapper2 implements Function {
    @Override
    public final Object apply(Object result) {
        Checks.check(result);
        return HttpClientMetrics.create(null);
    }
}
