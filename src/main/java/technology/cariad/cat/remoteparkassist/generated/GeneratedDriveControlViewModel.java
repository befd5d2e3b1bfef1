/*
 * Connects the drive screen's buttons to a native view model. Paired start and finish calls for
 * driving and reversing, plus openScenarioSelection, send input, while getters report the current
 * scenario type, driving direction, which controls are enabled and their texts. CppProxy turns
 * each call into a native call carrying its stored address, and observers registered through
 * addObserver are told of changes. The native object is released once, by _djinni_private_destroy
 * or by finalization.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drive screen controls: hold to drive or reverse, open the scenario selection.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedDriveControlViewModel {
    public abstract void addObserver(GeneratedDriveControlViewModelObserver observer, boolean notifyInitialValue);

    public abstract void removeObserver(GeneratedDriveControlViewModelObserver observer);

    /**
     * startDriving and finishDriving, like the reversing pair, are separate void calls, so only
     * the native side tracks whether a drive is under way; Java keeps no record of an unfinished
     * start.
     */
    public abstract void startDriving();

    public abstract void finishDriving();

    public abstract void startReversing();

    public abstract void finishReversing();

    /**
     * The outcome is not returned. Whether the control is enabled is reported by
     * scenarioSelectionControlEnabled and its observer callback.
     */
    public abstract void openScenarioSelection();

    public abstract GeneratedScenarioListEntryType currentScenarioType();

    public abstract GeneratedDrivingDirection drivingDirection();

    /**
     * The enabled getters and the text getters are separate native calls, so a caller reading
     * several values gets no consistent snapshot if state changes between calls.
     */
    public abstract boolean driveControlEnabled();

    public abstract boolean reverseControlEnabled();

    public abstract boolean scenarioSelectionControlEnabled();

    public abstract String driveControlText();

    public abstract String reverseControlText();

    public abstract String scenarioSelectionControlText();

    public static final class CppProxy extends GeneratedDriveControlViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Refuses a zero address, so every forwarding call carries a real native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first caller sees false from getAndSet and frees the native object; any
            // later call, finalize included, skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Finalization reuses the once-only release, so an explicit destroy followed by
            // collection frees nothing twice.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedDriveControlViewModelObserver observer, boolean notifyInitialValue) {
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }
        private native void native_addObserver(long nativeRef, GeneratedDriveControlViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public void removeObserver(GeneratedDriveControlViewModelObserver observer) {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long nativeRef, GeneratedDriveControlViewModelObserver observer);

        @Override
        public void startDriving() {
            native_startDriving(this.nativeRef);
        }
        private native void native_startDriving(long nativeRef);

        @Override
        public void finishDriving() {
            native_finishDriving(this.nativeRef);
        }
        private native void native_finishDriving(long nativeRef);

        @Override
        public void startReversing() {
            native_startReversing(this.nativeRef);
        }
        private native void native_startReversing(long nativeRef);

        @Override
        public void finishReversing() {
            native_finishReversing(this.nativeRef);
        }
        private native void native_finishReversing(long nativeRef);

        @Override
        public void openScenarioSelection() {
            native_openScenarioSelection(this.nativeRef);
        }
        private native void native_openScenarioSelection(long nativeRef);

        @Override
        public GeneratedScenarioListEntryType currentScenarioType() {
            return native_currentScenarioType(this.nativeRef);
        }
        private native GeneratedScenarioListEntryType native_currentScenarioType(long nativeRef);

        @Override
        public GeneratedDrivingDirection drivingDirection() {
            return native_drivingDirection(this.nativeRef);
        }
        private native GeneratedDrivingDirection native_drivingDirection(long nativeRef);

        @Override
        public boolean driveControlEnabled() {
            return native_driveControlEnabled(this.nativeRef);
        }
        private native boolean native_driveControlEnabled(long nativeRef);

        @Override
        public boolean reverseControlEnabled() {
            return native_reverseControlEnabled(this.nativeRef);
        }
        private native boolean native_reverseControlEnabled(long nativeRef);

        @Override
        public boolean scenarioSelectionControlEnabled() {
            return native_scenarioSelectionControlEnabled(this.nativeRef);
        }
        private native boolean native_scenarioSelectionControlEnabled(long nativeRef);

        @Override
        public String driveControlText() {
            return native_driveControlText(this.nativeRef);
        }
        private native String native_driveControlText(long nativeRef);

        @Override
        public String reverseControlText() {
            return native_reverseControlText(this.nativeRef);
        }
        private native String native_reverseControlText(long nativeRef);

        @Override
        public String scenarioSelectionControlText() {
            return native_scenarioSelectionControlText(this.nativeRef);
        }
        private native String native_scenarioSelectionControlText(long nativeRef);
    }
}
