/*
 * Five singleton log levels, each with a fixed severity from 6 for Error down to 2 for Verbose, so
 * a higher number is more severe. Each level overrides equals, hashCode and toString the same way:
 * equals accepts any instance of its own type, hashCode returns a constant, and toString gives the
 * level's short name.
 */
package technology.cariad.cat.lcclog

interface LogLevel {
    object ErrorLevel : LogLevel {
        override val severity: Int
            get() = 6

        /**
         * Equality is by type, not reference; an object declaration has one instance, so this
         * matches only itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {return true}
            if (other !is ErrorLevel) {return false}
            return true
        }

        override fun hashCode(): Int {
            // A constant keeps the hash consistent with equals, since every equal instance returns
            // it.
            return 1135204356
        }

        override fun toString(): String {
            return "Error"
        }

    }

    /**
     * Severities order the levels, Error 6 > Warn 5 > Info 4 > Debug 3 > Verbose 2. This is the
     * opposite of LogSink.LogLevel, where lower values are more severe.
     */
    val severity: Int

    object WarnLevel : LogLevel {
        override val severity: Int
            get() = 5

        override fun equals(other: Any?): Boolean {
            if (this === other) {return true}
            if (other !is WarnLevel) {return false}
            return true
        }

        override fun hashCode(): Int {
            return -1763975926
        }

        override fun toString(): String {
            return "Warn"
        }

    }

    object InfoLevel : LogLevel {
        override val severity: Int
            get() = 4

        override fun equals(other: Any?): Boolean {
            if (this === other) {return true}
            if (other !is InfoLevel) {return false}
            return true
        }

        override fun hashCode(): Int {
            return -1764380878
        }

        override fun toString(): String {
            return "Info"
        }

    }

    object DebugLevel : LogLevel {
        override val severity: Int
            get() = 3

        override fun equals(other: Any?): Boolean {
            if (this === other) {return true}
            if (other !is DebugLevel) {return false}
            return true
        }

        override fun hashCode(): Int {
            return 1133878351
        }

        override fun toString(): String {
            return "Debug"
        }

    }

    object VerboseLevel : LogLevel {
        override val severity: Int
            get() = 2

        override fun equals(other: Any?): Boolean {
            if (this === other) {return true}
            if (other !is VerboseLevel) {return false}
            return true
        }

        override fun hashCode(): Int {
            return 1839788158
        }

        override fun toString(): String {
            return "Verbose"
        }

    }
}
