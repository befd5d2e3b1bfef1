package technology.cariad.cat.lcclog;

/**
 * Each level is a stateless singleton with a fixed severity from Verbose 2 up to Error 6.
 */
public interface LogLevel {
    public static final class ErrorLevel implements LogLevel {
        public static final ErrorLevel INSTANCE = new ErrorLevel();

        @Override
        public int getSeverity() {
            return 6;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {return true;}
            if (!(other instanceof ErrorLevel)) {return false;}
            // With no fields, any instance of the same level class is equal to INSTANCE.
            return true;
        }

        @Override
        public int hashCode() {
            // This hash is fixed per class, so equal instances always hash alike.
            return 1135204356;
        }

        @Override
        public String toString() {
            return "Error";
        }

    }

    /**
     * Filter by comparing severities, not instances. For example, a Warn threshold of 5 admits
     * Warn (5) and Error (6).
     */
    public int getSeverity();

    public static final class WarnLevel implements LogLevel {
        public static final WarnLevel INSTANCE = new WarnLevel();

        @Override
        public int getSeverity() {
            return 5;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {return true;}
            if (!(other instanceof WarnLevel)) {return false;}
            return true;
        }

        @Override
        public int hashCode() {
            return -1763975926;
        }

        @Override
        public String toString() {
            return "Warn";
        }

    }

    public static final class InfoLevel implements LogLevel {
        public static final InfoLevel INSTANCE = new InfoLevel();

        @Override
        public int getSeverity() {
            return 4;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {return true;}
            if (!(other instanceof InfoLevel)) {return false;}
            return true;
        }

        @Override
        public int hashCode() {
            return -1764380878;
        }

        @Override
        public String toString() {
            return "Info";
        }

    }

    public static final class DebugLevel implements LogLevel {
        public static final DebugLevel INSTANCE = new DebugLevel();

        @Override
        public int getSeverity() {
            return 3;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {return true;}
            if (!(other instanceof DebugLevel)) {return false;}
            return true;
        }

        @Override
        public int hashCode() {
            return 1133878351;
        }

        @Override
        public String toString() {
            return "Debug";
        }

    }

    public static final class VerboseLevel implements LogLevel {
        public static final VerboseLevel INSTANCE = new VerboseLevel();

        @Override
        public int getSeverity() {
            return 2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {return true;}
            if (!(other instanceof VerboseLevel)) {return false;}
            return true;
        }

        @Override
        public int hashCode() {
            return 1839788158;
        }

        @Override
        public String toString() {
            return "Verbose";
        }

    }
}
