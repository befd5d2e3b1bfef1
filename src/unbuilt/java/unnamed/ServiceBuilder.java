/*
 * Builder that requires a ServiceModule before build() creates a ServiceComponentImpl from it.
 */
package unnamed;

public final class ServiceBuilder {
    public ServiceModule module;

    public ServiceBuilder(BuilderMarker marker) {}

    public ServiceBuilder setModule(ServiceModule module) {
        this.module = module;
        return this;
    }

    public ServiceComponent build() {
        ServiceModule currentModule = this.module;
        // A missing or null module fails with IllegalStateException naming the module class, for
        // example "unnamed.ServiceModule must be set".
        if (currentModule == null) {
            throw new IllegalStateException(String.valueOf(ServiceModule.class.getCanonicalName()).concat(" must be set"));
        }

        return new ServiceComponentImpl(currentModule, null);
    }
}
