/*
 * Lazily created singleton, plus a static check of KP2.a against the "mlkit-dev-profiling" key.
 */
package unnamed;

public final class DevProfiling {

    public static DevProfiling instance;

    public static final DevProfiling getInstance() {
        // The class lock makes concurrent first calls share a single instance.
        synchronized (DevProfiling.class) {
            if (instance == null) {
                instance = new DevProfiling();
            }

            DevProfiling instanceFinal = instance;

            return instanceFinal;
        }
    }

    public static final boolean isDevProfilingEnabled() {
        return KP2.a("mlkit-dev-profiling");
    }
}
