/*
 * Wraps a ValueSource as a no-argument function; each invoke returns ValueSource.compute(target).
 */
package unnamed;

public class LazyInvoker2 implements Function0 {

    public final ValueSource target;

    public LazyInvoker2(final ValueSource target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ValueSource.compute(target);
    }

}
