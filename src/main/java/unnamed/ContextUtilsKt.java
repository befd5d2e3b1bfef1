/*
 * Helpers for ErrorContext values keyed by ContextKey. The factory builders make a new context
 * holding a message, an ErrorInfo or a Throwable. The with* setters and copyContextEntries change
 * the receiver in place and return it for chaining. The readers pull out the message or merge a
 * chain of nested error contexts into one map. ErrorInfo and Throwable are both stored under the
 * error key, so setting one replaces the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public abstract class ContextUtilsKt {
    /**
     * Walks the error key recursively: when it holds a ContextAwareError, that error's context is
     * flattened first and this map is added on top, so outer entries win on equal keys. Example:
     * {message=outer, error=E}, where E's context is {message=inner, x=1}, gives {message=outer,
     * x=1, error=E}. Any other value, or no value, returns the map unchanged.
     */
    public static final Map getNestedContext(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Object obj = map.get(ContextKey.Companion.getErrorKey());
        ContextAwareError context = null;

        if (obj instanceof ContextAwareError) {
            context = (ContextAwareError) obj;
        }
        ContextAwareError context2 = context;
        if (context2 != null) {
            return kotlin.collections.MapsKt.plus(getNestedContext(context2.getContext().toMap()), map);
        }
        return map;
    }

    public static final String getMessage(ErrorContext c) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        // Returns null when the message key is missing or holds something other than a String.
        Object obj = c.get(ContextKey.Companion.getMessageKey());
        String message = null;

        if (obj instanceof String) {
            message = (String) obj;
        }
        return message;
    }

    public static final ErrorContext copyContextEntries(ErrorContext c, ErrorContext context) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Copies every key except the local key, skips null values and overwrites keys the
        // receiver already has.
        for (ContextKey key : (Set<ContextKey>) context.getKeys()) {
            if (!Intrinsics.areEqual(key, ContextKey.Companion.getLocalKey())) {
                Object value = context.get(key);
                if (value != null) {
                    c.set(key, value);
                }
            }
        }
        return c;
    }

    public static final ErrorContext withMessage(ErrorContext c, String message) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        if (message != null) {
            c.set(ContextKey.Companion.getMessageKey(), message);
        }
        return c;
    }

    public static final ErrorContext withError(ErrorContext c, ErrorInfo error) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(error, "error");
        c.set(ContextKey.Companion.getErrorKey(), error);
        return c;
    }

    public static final ErrorContext withThrowable(ErrorContext c, Throwable throwable) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        c.set(ContextKey.Companion.getErrorKey(), throwable);
        return c;
    }

    public static final ErrorContext messageContext(ErrorContext.Factory c, String message) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        // A null message gives an empty ErrorContext rather than a null entry.
        if (message != null) {
            return new ErrorContext(kotlin.TuplesKt.to(ContextKey.Companion.getMessageKey(), message));
        }
        return new ErrorContext(null, 1, null);
    }

    public static final ErrorContext errorContext(ErrorContext.Factory c, ErrorInfo error) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(error, "error");
        return new ErrorContext(kotlin.TuplesKt.to(ContextKey.Companion.getErrorKey(), error));
    }

    public static final ErrorContext throwableContext(ErrorContext.Factory c, Throwable throwable) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return new ErrorContext(kotlin.TuplesKt.to(ContextKey.Companion.getErrorKey(), throwable));
    }
}
