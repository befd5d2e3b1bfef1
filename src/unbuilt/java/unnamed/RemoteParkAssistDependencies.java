package unnamed;

public final class RemoteParkAssistDependencies {
    public final Dispatcher5 actionDispatcher;
    public final boolean isClosingWindowsSupported;
    public final Logger4 logger;
    public final U22 timeSource;

    public RemoteParkAssistDependencies(Dispatcher5 dispatcher, Logger4 logger, boolean isClosingWindowsSupported2) {
        // When no time source is given, timeSource falls back to U22.a.a_5.
        this(dispatcher, logger, isClosingWindowsSupported2, U22.a.a_5);
    }

    /**
     * All four fields are compared. hashCode below combines the same four, so equal instances hash
     * alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteParkAssistDependencies)) {
            return false;
        }
        RemoteParkAssistDependencies remoteParkAssistDependencies = (RemoteParkAssistDependencies) other;
        if (!Ps0.c(this.actionDispatcher, remoteParkAssistDependencies.actionDispatcher)) {
            return false;
        }
        if (!Ps0.c(this.logger, remoteParkAssistDependencies.logger)) {
            return false;
        }
        if (this.isClosingWindowsSupported != remoteParkAssistDependencies.isClosingWindowsSupported) {
            return false;
        }
        if (!Ps0.c(this.timeSource, remoteParkAssistDependencies.timeSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // hashCode is called on each reference field directly, so none of them may be null.
        int result = ((this.actionDispatcher.hashCode() * 31) + this.logger.hashCode()) * 31;
        return ((result + Boolean.hashCode(this.isClosingWindowsSupported)) * 31) + this.timeSource.hashCode();
    }

    public String toString() {
        Dispatcher5 dispatcher2 = this.actionDispatcher;
        Logger4 logger2 = this.logger;
        boolean z = this.isClosingWindowsSupported;
        U22 timeSource2 = this.timeSource;
        // actionDispatcher is labelled "dispatcher", matching the constructor parameter and the
        // getter name.
        return "RemoteParkAssistDependencies(dispatcher=" + dispatcher2 + ", logger=" + logger2 + ", isClosingWindowsSupported=" + z + ", timeSource=" + timeSource2 + ")";
    }

    public final Dispatcher5 getDispatcher() {
        return this.actionDispatcher;
    }

    public final Logger4 getLogger() {
        return this.logger;
    }

    public final U22 getTimeSource() {
        return this.timeSource;
    }

    public final boolean isClosingWindowsSupported() {
        return this.isClosingWindowsSupported;
    }

    public RemoteParkAssistDependencies(Dispatcher5 dispatcher, Logger4 logger, boolean isClosingWindowsSupported2, U22 timeSource2) {
        this.actionDispatcher = dispatcher;
        this.logger = logger;
        this.isClosingWindowsSupported = isClosingWindowsSupported2;
        this.timeSource = timeSource2;
    }
}
