/*
 * Builds log lines and duration strings. log simply forwards to logFormatted, which writes at FINE
 * level to a shared Logger: the target's prefix, the class name left-padded into 22 columns, then
 * the message text. formatDuration turns nanoseconds into a rounded, six-character right-aligned
 * value in seconds, milliseconds or microseconds.
 */
package unnamed;

import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers to format durations and log messages.
 */
public abstract class LogFormatter {

    public static final void log(final LogMessage msg, final LogTarget target, final String className) {
        logFormatted(msg, target, className);
    }

    /**
     * Rounds half away from zero; negative values subtract the offset because integer division
     * truncates toward zero. The 999500 thresholds move up a unit once rounding would reach 1000.
     * For example, 1499999 ns gives (1499999+500000)/1000000 = 1, formatted as "  1 ms". Seconds
     * carry a trailing space so all units take two characters.
     */
    public static final String formatDuration(final long durationNanos) {
        final String formattedDuration = durationNanos <= -999500000
                ? (durationNanos - 500000000) / 1000000000L + " s "
                : durationNanos <= -999500
                ? (durationNanos - 500000) / 1000000 + " ms"
                : durationNanos <= 0
                ? (durationNanos - 500) / 1000 + " \u00b5s"
                : durationNanos < 999500
                ? (durationNanos + 500) / 1000 + " \u00b5s"
                : durationNanos < 999500000
                ? (durationNanos + 500000) / 1000000 + " ms"
                : (durationNanos + 500000000) / 1000000000 + " s ";
        final String s = String.format("%6s", formattedDuration);
        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
        return s;
    }

    public static final void logFormatted(final LogMessage msg, final LogTarget target, final String className) {
        final Logger logger = LoggerHolder.INSTANCE.getLogger();
        final String prefix = target.getPrefix();
        final String s = String.format("%-22s", className);
        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
        logger.fine(prefix + ' ' + s + ':' + ' ' + msg.getText());
    }
}
