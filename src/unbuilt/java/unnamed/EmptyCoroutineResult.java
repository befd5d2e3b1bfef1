/*
 * Instance factory whose create ignores the container and returns the result of
 * ResourceCleaner.create().
 */
package unnamed;

public final class EmptyCoroutineResult implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        return ResourceCleaner.create();
    }
}
