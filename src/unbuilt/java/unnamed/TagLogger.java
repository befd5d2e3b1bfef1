/*
 * Android logger that gates each message on the level enabled for its own tag and puts an optional
 * prefix in front of every message. The tag passed to each call is used as the output tag, while
 * the stored tag only decides whether the level is loggable.
 */
package unnamed;

import android.util.Log;

public final class TagLogger {
    public final String prefix;
    public final String tag;

    public TagLogger(String str) {
        this(str, (String) null);
    }

    /**
     * Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
     */
    public boolean isLoggable(int i) {
        return Log.isLoggable(this.tag, i);
    }

    public void debug(String str, String str2) {
        if (isLoggable(3)) {
            String strWithPrefix = withPrefix(str2);
            Log.d(str, strWithPrefix);
        }
    }

    public void error(String str, String str2) {
        if (isLoggable(6)) {
            String strWithPrefix = withPrefix(str2);
            Log.e(str, strWithPrefix);
        }
    }

    public void errorWithCause(String str, String str2, Throwable th) {
        if (isLoggable(6)) {
            String strWithPrefix = withPrefix(str2);
            Log.e(str, strWithPrefix, th);
        }
    }

    public void info(String str, String str2) {
        if (isLoggable(4)) {
            String strWithPrefix = withPrefix(str2);
            Log.i(str, strWithPrefix);
        }
    }

    public void verbose(String str, String str2) {
        if (isLoggable(2)) {
            String strWithPrefix = withPrefix(str2);
            Log.v(str, strWithPrefix);
        }
    }

    public void warn(String str, String str2) {
        if (isLoggable(5)) {
            String strWithPrefix = withPrefix(str2);
            Log.w(str, strWithPrefix);
        }
    }

    public void warnWithCause(String str, String str2, Throwable th) {
        if (isLoggable(5)) {
            String strWithPrefix = withPrefix(str2);
            Log.w(str, strWithPrefix, th);
        }
    }

    /**
     * With prefix "[x] " and message "hi" the result is "[x] hi". Without a prefix the message is
     * returned unchanged.
     */
    public final String withPrefix(String str) {
        if (this.prefix == null) {
            return str;
        }
        return this.prefix.concat(str);
    }

    /**
     * The tag must be at most 23 characters long. A null or empty prefix is stored as null, so
     * withPrefix skips concatenation.
     */
    public TagLogger(String str, String str2) {
        Preconditions.l(str, "log tag cannot be null");
        Preconditions.c(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, Integer.valueOf(23));
        this.tag = str;
        this.prefix = (str2 == null || str2.length() <= 0) ? null : str2;
    }
}
