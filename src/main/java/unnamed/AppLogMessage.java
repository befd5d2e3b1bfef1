/*
 * Carries one log record: module, level, a lazily evaluated message, source class, line, thread,
 * an optional throwable, a sensitivity flag and a timestamp. The message is a Function0 that
 * becomes text only when passed to AppLogger.resolveMessage, and getFormattedMessage, equals,
 * hashCode and toString each make that call on their own. getFormattedMessage adds the throwable's
 * localized message and stack trace after the resolved text. getLocation builds a prefix from
 * module, class, line and thread.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppLogMessage {
    public final AppLogger.ModuleName moduleName;
    public final LogLevel logLevel;
    /**
     * Kept unevaluated; text comes only from passing it to AppLogger.resolveMessage, which several
     * methods below do independently.
     */
    public final Function0 message;
    public final String className;
    public final int lineNumber;
    public final String threadName;
    public final Throwable throwable;
    public final boolean containsSensitiveInformation;
    public final long millisTimestamp;

    public AppLogMessage(AppLogger.ModuleName moduleName, LogLevel logLevel, Function0 message, String className, int lineNumber, String threadName, Throwable throwable, boolean containsSensitiveInformation, long millisTimestamp) {
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        this.moduleName = moduleName;
        this.logLevel = logLevel;
        this.message = message;
        this.className = className;
        this.lineNumber = lineNumber;
        this.threadName = threadName;
        this.throwable = throwable;
        this.containsSensitiveInformation = containsSensitiveInformation;
        this.millisTimestamp = millisTimestamp;
    }

    /**
     * Default-argument form: bits 64, 128 and 256 of mask replace the seventh, eighth and ninth
     * arguments. For example, mask 448 yields a null throwable, false for the sensitivity flag and
     * System.currentTimeMillis() as the timestamp.
     */
    public /* synthetic */ AppLogMessage(AppLogger.ModuleName moduleName, LogLevel logLevel, Function0 message, String className, int lineNumber, String threadName, Throwable throwable, boolean containsSensitiveInformation, long millisTimestamp, int mask, DefaultConstructorMarker marker) {
        this(moduleName, logLevel, message, className, lineNumber, threadName, (mask & 64) != 0 ? null : throwable, (mask & 128) != 0 ? false : containsSensitiveInformation, (mask & 256) != 0 ? System.currentTimeMillis() : millisTimestamp);
    }

    public final String getClassName() {
        return this.className;
    }

    public final boolean isContainsSensitiveInformation() {
        return this.containsSensitiveInformation;
    }

    public final int getLineNumber() {
        return this.lineNumber;
    }

    public final LogLevel getLogLevel() {
        return this.logLevel;
    }

    /**
     * Resolves the message first and returns it unchanged when there is no throwable.
     */
    public final String getFormattedMessage() {
        String resolvedMessage = AppLogger.INSTANCE.resolveMessage(this.message);
        Throwable th = this.throwable;
        if (th != null) {
            // A newline separates the text from the throwable part only when the resolved text is
            // non-blank, so an empty message with an exception starts directly with "Message: ".
            if (!StringsKt.isBlank(resolvedMessage)) {
                resolvedMessage = resolvedMessage + "\n";
            }
            return resolvedMessage + "Message: " + th.getLocalizedMessage() + "\nStacktrace: " + Log.getStackTraceString(th);
        }
        return resolvedMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLogMessage)) {
            return false;
        }
        AppLogMessage logMessage2 = (AppLogMessage) other;
        // The cheap field comparisons run first, so the message is resolved only when every other
        // field matches.
        if (!Intrinsics.areEqual(this.moduleName, logMessage2.moduleName) || this.logLevel != logMessage2.logLevel || !Intrinsics.areEqual(this.throwable, logMessage2.throwable) || this.containsSensitiveInformation != logMessage2.containsSensitiveInformation || !Intrinsics.areEqual(this.className, logMessage2.className) || this.lineNumber != logMessage2.lineNumber || !Intrinsics.areEqual(this.threadName, logMessage2.threadName) || this.millisTimestamp != logMessage2.millisTimestamp) {
            return false;
        }
        AppLogger logger2 = AppLogger.INSTANCE;
        // Messages compare by resolved text, not by Function0 identity, so two different lambdas
        // producing the same text count as equal.
        return Intrinsics.areEqual(logger2.resolveMessage(this.message), logger2.resolveMessage(logMessage2.message));
    }

    public final Function0 getMessage() {
        return this.message;
    }

    public final long getMillisTimestamp() {
        return this.millisTimestamp;
    }

    public final AppLogger.ModuleName getModuleName() {
        return this.moduleName;
    }

    @Override
    public int hashCode() {
        // Folds in the same fields as equals, with the resolved message added last, so equal
        // records get equal hashes.
        int hash = ((this.moduleName.hashCode() * 31) + this.logLevel.hashCode()) * 31;
        Throwable th = this.throwable;
        return ((((((((((((hash + (th != null ? th.hashCode() : 0)) * 31) + Boolean.hashCode(this.containsSensitiveInformation)) * 31) + this.className.hashCode()) * 31) + this.lineNumber) * 31) + this.threadName.hashCode()) * 31) + Long.hashCode(this.millisTimestamp)) * 31) + AppLogger.INSTANCE.resolveMessage(this.message).hashCode();
    }

    public final String getLocation() {
        return "[" + this.moduleName.getValue() + "] " + this.className + ":" + this.lineNumber + " (" + this.threadName + ")";
    }

    public final String getThreadName() {
        return this.threadName;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Shows the resolved message text rather than the Function0 object.
     */
    @Override
    public String toString() {
        long millisTimestamp = this.millisTimestamp;
        AppLogger.ModuleName moduleName = this.moduleName;
        LogLevel logLevel = this.logLevel;
        Throwable throwable = this.throwable;
        boolean containsSensitiveInformation = this.containsSensitiveInformation;
        AppLogger logger2 = AppLogger.INSTANCE;
        String resolvedMessage = logger2.resolveMessage(this.message);
        String className = this.className;
        int lineNumber = this.lineNumber;
        String threadName = this.threadName;
        return "LogMessage(millisTimestamp=" + millisTimestamp + ", moduleName=" + moduleName + ", logLevel=" + logLevel + ", throwable=" + throwable + ", containsSensitiveInformation=" + containsSensitiveInformation + ", message=" + resolvedMessage + ", className='" + className + "', lineNumber=" + lineNumber + ", threadName='" + threadName + "')";
    }
}
