/*
 * Holds an HTTP header name and compares names without regard to case. The common names are
 * created once during class initialisation and reached through the Companion getters, while parse
 * wraps any non-null string. equals ignores case, and hashCode lower-cases with Locale.US so equal
 * names also hash alike.
 */
package unnamed;

import java.util.Locale;

public final class Header {
    /**
     * Created before the static block runs, so the Companion exists while the constants are being
     * built.
     */
    public static final Companion Companion = new Companion(null);

    public static final Header Accept;

    public static final Header AcceptCharset;

    public static final Header AcceptEncoding;

    public static final Header AcceptLanguage;

    public static final Header Authorization;

    public static final Header ContentDisposition;

    public static final Header ContentLength;

    public static final Header ContentTransferEncoding;

    public static final Header ContentType;

    public static final Header Date;

    public static final Header ETag;

    public static final Header IfNoneMatch;

    public static final Header Location;

    public static final Header UserAgent;

    public final String rawValue;

    public static final class Companion {
        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(Object marker) {
            this();
        }

        public Companion() {
        }

        public final Header getAccept() {
            return Header.Accept;
        }

        public final Header getAcceptCharset() {
            return Header.AcceptCharset;
        }

        public final Header getAcceptEncoding() {
            return Header.AcceptEncoding;
        }

        public final Header getAcceptLanguage() {
            return Header.AcceptLanguage;
        }

        public final Header getAuthorization() {
            return Header.Authorization;
        }

        public final Header getContentDisposition() {
            return Header.ContentDisposition;
        }

        public final Header getContentLength() {
            return Header.ContentLength;
        }

        public final Header getContentTransferEncoding() {
            return Header.ContentTransferEncoding;
        }

        public final Header getContentType() {
            return Header.ContentType;
        }

        public final Header getDate() {
            return Header.Date;
        }

        public final Header getETag() {
            return Header.ETag;
        }

        public final Header getIfNoneMatch() {
            return Header.IfNoneMatch;
        }

        public final Header getLocation() {
            return Header.Location;
        }

        public final Header getUserAgent() {
            return Header.UserAgent;
        }

        /**
         * Performs no validation or normalisation: parse("content-type") equals ContentType but
         * keeps its lower-case raw value.
         */
        public final Header parse(String header) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(header, "header");
            return new Header(header);
        }
    }

    static {
        // Constants are created here once, on first use of the class, and the same instances are
        // shared by every caller.
        Accept = new Header("Accept");
        AcceptCharset = new Header("Accept-Charset");
        AcceptEncoding = new Header("Accept-Encoding");
        AcceptLanguage = new Header("Accept-Language");
        Authorization = new Header("Authorization");
        ContentLength = new Header("Content-Length");
        ContentType = new Header("Content-Type");
        ContentDisposition = new Header("Content-Disposition");
        ContentTransferEncoding = new Header("Content-Transfer-Encoding");
        UserAgent = new Header("User-Agent");
        IfNoneMatch = new Header("If-None-Match");
        ETag = new Header("ETag");
        Location = new Header("Location");
        Date = new Header("Date");
    }

    /**
     * Stores the name exactly as given; a null name fails the check.
     */
    public Header(String rawValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Two headers are equal when their raw values match ignoring case, so "ETag" equals
        // "etag".
        if (this == obj) {
            return true;
        }
        return (obj instanceof Header) && kotlin.text.StringsKt.equals(this.rawValue, ((Header) obj).rawValue, true);
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    @Override
    public int hashCode() {
        // Locale.US keeps the hash independent of the device's default locale, which could
        // otherwise lower-case letters differently and break the match with equals.
        String lowerCase = this.rawValue.toLowerCase(Locale.US);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase.hashCode();
    }

    @Override
    public String toString() {
        return "Header(rawValue=" + this.rawValue + ')';
    }
}
