/*
 * Instance factory holding a value fixed at construction. Each create call passes that value and
 * the container to ComponentRegistrations.provide; of is a static shortcut for the constructor.
 */
package unnamed;

public final class ConstantCoroutineResult implements InstanceFactory {
    public final Object value;

    public ConstantCoroutineResult(Object obj) {
        this.value = obj;
    }

    public static InstanceFactory of(Object obj) {
        return new ConstantCoroutineResult(obj);
    }

    @Override
    public Object create(DependencyContainer container) {
        return ComponentRegistrations.provide(value, container);
    }
}
