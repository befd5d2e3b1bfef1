/*
 * Lets a screen read the selected scenario, choose another and move on, all on a native object.
 * currentScenario returns an entry view model and setScenario takes one back, so entries travel
 * between Java and native code as objects. proceed takes no arguments and returns nothing. Each
 * CppProxy method forwards with the stored handle and keeps no state of its own.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scenario selection screen.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedScenarioSelectionViewModel {
    public abstract GeneratedScenarioListEntryViewModel currentScenario();

    public abstract void setScenario(GeneratedScenarioListEntryViewModel scenario);

    public abstract void proceed();

    public static final class CppProxy extends GeneratedScenarioSelectionViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic swap lets only the first destroy, whether explicit or from finalize, free
            // the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedScenarioListEntryViewModel currentScenario() {
            return native_currentScenario(this.nativeRef);
        }

        private native GeneratedScenarioListEntryViewModel native_currentScenario(long nativeRef);

        @Override
        public void setScenario(GeneratedScenarioListEntryViewModel scenario) {
            // The entry object is passed on as is, with no Java-side check that it is non-null or
            // that it came from currentScenario.
            native_setScenario(this.nativeRef, scenario);
        }

        private native void native_setScenario(long nativeRef, GeneratedScenarioListEntryViewModel scenario);

        @Override
        public void proceed() {
            native_proceed(this.nativeRef);
        }

        private native void native_proceed(long nativeRef);
    }
}
