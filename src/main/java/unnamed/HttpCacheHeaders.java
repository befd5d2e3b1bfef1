/*
 * Works out when a cached HTTP response expires, and whether it is still fresh, from its
 * Cache-Control, Date and Expires headers. parseExpiry splits Cache-Control on commas and trims
 * each directive. It keeps those starting with the MAX_AGE or S_MAX_AGE directive text and takes
 * the first whose value after '=' parses as a long. It adds that many seconds to the parsed Date
 * header, or else falls back to Expires. isFresh later compares such an expiry with the current
 * time, and parseHttpDate2 parses both header dates, logging and returning null on failure.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;

import io.ktor.http.Headers;
import io.ktor.http.HttpHeaders;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import technology.cariad.cat.lcclog.LogFunctionsKt;
import technology.cariad.cat.lcclog.LogLevel;

public abstract class HttpCacheHeaders {
    /**
     * Example: "public, max-age=60" with a Date that parses gives that instant plus 60 seconds. If
     * Date is missing or unparsable, the max-age is dropped and Expires decides. If that also
     * fails, the result is Instant.MAX, which means no expiry.
     */
    public static final Instant parseExpiry(Object obj, Headers textBuffer) {
        Instant instant;
        HttpHeaders log2 = HttpHeaders.INSTANCE;
        String str = textBuffer.get(log2.getCacheControl());
        Long l = null;
        // A missing Cache-Control header leaves every later stage null, so l stays null and only
        // Expires is consulted.
        List parts = str != null ? StringsKt.split(str, new String[]{","}, false, 0) : null;
        Sequence directives = parts != null ? CollectionsKt.asSequence(parts) : null;
        Sequence trimmed = directives != null ? SequencesKt.map(directives, value -> trimValue((String) value)) : null;
        Sequence maxAgeDirectives = trimmed != null ? SequencesKt.filter(trimmed, value -> isMaxAgeDirective((String) value)) : null;
        Sequence maxAgeValues = maxAgeDirectives != null ? SequencesKt.mapNotNull(maxAgeDirectives, value -> parseMaxAgeValue((String) value)) : null;
        if (maxAgeValues != null) {
            // Sequences are lazy, so firstOrNull trims, filters and parses only until the first
            // directive that yields a number; "max-age=abc" is skipped and a later matching
            // directive can still win.
            l = (Long) SequencesKt.firstOrNull(maxAgeValues);
        }
        // max-age counts from the Date header; without both, fall back to the Expires header
        if (l != null) {
            long maxAgeSeconds = l.longValue();
            String str2 = textBuffer.get(log2.getDate());
            if (str2 != null) {
                Instant date = parseHttpDate2(obj, str2);
                if (date != null) {
                    instant = date.plusSeconds(maxAgeSeconds);
                    return instant;
                }
            }
        }
        String str3 = textBuffer.get(log2.getExpires());
        if (str3 != null) {
            instant = parseHttpDate2(obj, str3);
        } else {
            instant = null;
        }
        if (instant == null) {
            // No usable header yields Instant.MAX, so a response with no expiry information is
            // never considered expired by this calculation.
            return Instant.MAX;
        }
        return instant;
    }

    public static final String trimValue(String str) {
        return StringsKt.trim((CharSequence) str).toString();
    }

    public static final boolean isMaxAgeDirective(String str) {
        // The prefix test ignores case, so "Max-Age=10" and "S-MAXAGE=10" also match.
        return StringsKt.startsWith(str, CacheDirective.MAX_AGE.getValue(), true) || StringsKt.startsWith(str, CacheDirective.S_MAX_AGE.getValue(), true);
    }

    public static final Long parseMaxAgeValue(String str) {
        // Takes the text after the first '=' and converts it to a number: "max-age=120" gives 120,
        // "max-age" with no '=' gives "" and so null, and "max-age=-5" gives -5.
        return StringsKt.toLongOrNull(StringsKt.substringAfter(str, "=", ""));
    }

    /**
     * The directive checks are plain case-insensitive substring tests on the whole header, not
     * exact directive matches. NO_STORE or NO_CACHE is checked first, so it wins over any max-age.
     * A Cache-Control header with none of the listed directives falls through to the Expires test,
     * and with neither header the response counts as fresh.
     */
    public static final boolean isFresh(Headers textBuffer, Instant instant) {
        HttpHeaders log2 = HttpHeaders.INSTANCE;
        String str = textBuffer.get(log2.getCacheControl());
        if (str != null) {
            if (StringsKt.contains((CharSequence) str, CacheDirective.NO_STORE.getValue(), true) || StringsKt.contains((CharSequence) str, CacheDirective.NO_CACHE.getValue(), true)) {
                return false;
            }
            if (StringsKt.contains((CharSequence) str, CacheDirective.MAX_AGE.getValue(), true) || StringsKt.contains((CharSequence) str, CacheDirective.S_MAX_AGE.getValue(), true) || StringsKt.contains((CharSequence) str, CacheDirective.PUBLIC.getValue(), true)) {
                return instant.isAfter(Instant.now());
            }
        }
        if (textBuffer.get(log2.getExpires()) != null) {
            return instant.isAfter(Instant.now());
        }
        return true;
    }

    public static final Instant parseHttpDate2(Object obj, String str) {
        Instant instant;
        try {
            // Locale.US is required for English day and month names. The zone text must parse, but
            // LocalDateTime keeps only the local fields, and toInstant then reads them as UTC.
            instant = LocalDateTime.parse(str, DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            // The message is handed to the logger as a lambda, so the string is built only if the
            // logger invokes it.
            Function0<Object> message = () -> parseHttpDate2$lambda$6(str);
            // obj is used only to derive the class recorded in the log entry; the record is tagged
            // "ImageCache" at error level and carries the parse exception.
            Logger.INSTANCE.log(new LogRecord("ImageCache", LogLevel.ErrorLevel.INSTANCE, message, e, LogFunctionsKt.correctedClassFromThisDoNotUse(obj), Thread.currentThread().getName(), Instant.now()));
            instant = null;
        }
        return instant;
    }

    public static final String parseHttpDate2$lambda$6(String str) {
        return "parseHttpDate(): " + str + " does not match http date format EEE, dd MMM yyyy HH:mm:ss zzz.";
    }
}
