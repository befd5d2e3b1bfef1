/*
 * Immutable bundle of what the remote park assist code needs: a task dispatcher, a logger, a flag
 * for window-closing support and a time source. The three-argument constructor delegates to the
 * four-argument one, so each instance has all four fields assigned. equals, hashCode and toString
 * each cover the same four fields, so two bundles built from equal parts compare equal and hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.TimeSource;

public final class RemoteParkAssistDependencies implements ParkAssistDependencies {
    /**
     * Exposed through getDispatcher and printed as "dispatcher" in toString, despite the field
     * name.
     */
    public final RpaTaskDispatcher actionDispatcher;
    public final boolean isClosingWindowsSupported;
    public final ParkingCoreLogger logger;
    public final TimeSource timeSource;

    public RemoteParkAssistDependencies(RpaTaskDispatcher dispatcher, ParkingCoreLogger logger, boolean isClosingWindowsSupported2) {
        // When no time source is given, timeSource falls back to TimeSource.Monotonic.INSTANCE.
        this(dispatcher, logger, isClosingWindowsSupported2, TimeSource.Monotonic.INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteParkAssistDependencies)) {
            return false;
        }
        RemoteParkAssistDependencies remoteParkAssistDependencies = (RemoteParkAssistDependencies) other;
        if (!Intrinsics.areEqual(this.actionDispatcher, remoteParkAssistDependencies.actionDispatcher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logger, remoteParkAssistDependencies.logger)) {
            return false;
        }
        if (this.isClosingWindowsSupported != remoteParkAssistDependencies.isClosingWindowsSupported) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSource, remoteParkAssistDependencies.timeSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in the same order that equals checks them. Each step multiplies the
        // running value by 31 before adding the next field's hash, and the boolean goes through
        // Boolean.hashCode.
        int result = ((this.actionDispatcher.hashCode() * 31) + this.logger.hashCode()) * 31;
        return ((result + Boolean.hashCode(this.isClosingWindowsSupported)) * 31) + this.timeSource.hashCode();
    }

    public String toString() {
        RpaTaskDispatcher dispatcher2 = this.actionDispatcher;
        ParkingCoreLogger logger2 = this.logger;
        boolean z = this.isClosingWindowsSupported;
        TimeSource timeSource2 = this.timeSource;
        return "RemoteParkAssistDependencies(dispatcher=" + dispatcher2 + ", logger=" + logger2 + ", isClosingWindowsSupported=" + z + ", timeSource=" + timeSource2 + ")";
    }

    public final RpaTaskDispatcher getDispatcher() {
        return this.actionDispatcher;
    }

    public final ParkingCoreLogger getLogger() {
        return this.logger;
    }

    public final TimeSource getTimeSource() {
        return this.timeSource;
    }

    public final boolean isClosingWindowsSupported() {
        return this.isClosingWindowsSupported;
    }

    /**
     * Assigns the arguments exactly as given, with no checks; the short constructor also ends up
     * here.
     */
    public RemoteParkAssistDependencies(RpaTaskDispatcher dispatcher, ParkingCoreLogger logger, boolean isClosingWindowsSupported2, TimeSource timeSource2) {
        this.actionDispatcher = dispatcher;
        this.logger = logger;
        this.isClosingWindowsSupported = isClosingWindowsSupported2;
        this.timeSource = timeSource2;
    }
}
