/*
 * Shared stateless function object whose invoke returns the result of
 * DefaultValueFactory.createDefault.
 */
package unnamed;

public class DefaultValueProvider implements Function0 {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    @Override
    public Object invoke() {
        return DefaultValueFactory.createDefault();
    }
}
