/*
 * Immutable holder for an HTTP response's URL, status, headers and raw body bytes. Its helpers
 * decode the body as UTF-8 text, parse it as JSON through kotlinx.serialization or org.json, and
 * read the Content-Type and Date headers. Every body helper turns a null body into a
 * ResponseException instead of returning null. The kotlinx parsers wrap parse failures in a
 * ResponseException whose message names the expected shape, and the $default statics supply
 * Json.Default when bit 0 of their mask is set. equals and hashCode compare status, headers and
 * body content but ignore the URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpResponse {
    public final Uri url;
    public final HttpStatus status;
    public final Map headers;
    /**
     * May be null. toString shows only its length, and equality compares its bytes.
     */
    public final byte[] body;

    public HttpResponse(Uri url, HttpStatus status, Map headers, byte[] body) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Message supplier for the warning logged when the Date header cannot be parsed.
     */
    public static final Object dateParseErrorMessage() {
        return "Failed to parse the Http DATE header";
    }

    // Default-argument bridge: bit 0 of the mask selects the default serializer.
    public static kotlinx.serialization.json.JsonElement dataAsJsonElement$default(HttpResponse httpResponse, kotlinx.serialization.json.Json json, int i, Object sessionClient) throws ResponseException {
        // A non-null last argument is rejected outright, so only calls passing null reach the
        // default handling.
        if (sessionClient != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dataAsJsonElement");
        }
        // Example: mask 1 ignores the passed json and uses Json.Default, while mask 0 keeps the
        // caller's instance.
        if ((i & 1) != 0) {
            json = kotlinx.serialization.json.Json.Default;
        }
        return httpResponse.dataAsJsonElement(json);
    }

    // Default-argument bridge: bit 0 of the mask selects the default serializer.
    public static kotlinx.serialization.json.JsonObject dataAsJsonObject$default(HttpResponse httpResponse, kotlinx.serialization.json.Json json, int i, Object sessionClient) throws ResponseException {
        if (sessionClient != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dataAsJsonObject");
        }
        if ((i & 1) != 0) {
            json = kotlinx.serialization.json.Json.Default;
        }
        return httpResponse.dataAsJsonObject(json);
    }

    public final kotlinx.serialization.json.JsonElement dataAsJsonElement(kotlinx.serialization.json.Json json) throws ResponseException {
        kotlinx.serialization.json.JsonElement element;
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            byte[] body = this.body;
            // A null body skips parsing and falls through to the missing-element exception below.
            element = body != null ? json.parseToJsonElement(new String(body, kotlin.text.Charsets.UTF_8)) : null;
        } catch (IllegalArgumentException e) {
            // kotlinx reports parse errors as IllegalArgumentException. They are reported here as
            // an invalid body, which is kept distinct from a missing one.
            throw new ResponseException(this, "Invalid JsonElement");
        }
        if (element != null) {
            return element;
        }
        throw new ResponseException(this, "Missing JsonElement in response body");
    }

    public final kotlinx.serialization.json.JsonObject dataAsJsonObject(kotlinx.serialization.json.Json json) throws ResponseException {
        kotlinx.serialization.json.JsonObject jsonObject;
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            byte[] body = this.body;
            if (body != null) {
                // getJsonObject is inside the try, so an IllegalArgumentException from it is
                // reported the same way as a parse failure: as an invalid JsonObject.
                jsonObject = kotlinx.serialization.json.JsonElementKt.getJsonObject(json.parseToJsonElement(new String(body, kotlin.text.Charsets.UTF_8)));
            } else {
                jsonObject = null;
            }
        } catch (IllegalArgumentException e) {
            throw new ResponseException(this, "Invalid JsonObject");
        }
        if (jsonObject != null) {
            return jsonObject;
        }
        throw new ResponseException(this, "Missing JsonObject in response body");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpResponse)) {
            return false;
        }
        // The url is not compared, so two responses from different URLs with equal status, headers
        // and body are equal.
        if (!Intrinsics.areEqual(this.status, ((HttpResponse) other).status) || !Intrinsics.areEqual(this.headers, ((HttpResponse) other).headers)) {
            return false;
        }
        byte[] body = this.body;
        if (body != null) {
            byte[] otherBody = ((HttpResponse) other).body;
            if (otherBody == null) {
                return false;
            }
            // Compares content, so two distinct arrays holding the same bytes count as equal.
            if (!Arrays.equals(body, otherBody)) {
                return false;
            }
        } else if (((HttpResponse) other).body != null) {
            return false;
        }
        return true;
    }

    public final byte[] getBody() {
        return this.body;
    }

    public final JSONObject asJsonObject() {
        try {
            JSONObject jsonObject;
            // A null body, malformed JSON and non-object values such as an array, string or number
            // all end in an exception.
            Object value = parseJsonValue();
            if (value instanceof JSONObject) {
                jsonObject = (JSONObject) value;
            } else {
                jsonObject = null;
            }
            if (jsonObject != null) {
                return jsonObject;
            }
            throw new ResponseException(this, "Missing JSONObject in response body");
        } catch (Throwable e) {
            // Rethrows the checked ResponseException or JSONException unchanged without declaring
            // it, so callers of this method receive it as unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by leaving out the url. Example: status hash 1 and headers hash 2 give
        // (1*31+2)*31 = 1023, then the body's content hash is added, or 0 when there is no body.
        int hash = ((this.status.hashCode() * 31) + this.headers.hashCode()) * 31;
        byte[] body = this.body;
        return hash + (body != null ? Arrays.hashCode(body) : 0);
    }

    public final Map getHeaders() {
        return this.headers;
    }

    public final Object parseJsonValue() throws JSONException, ResponseException {
        // Reads the first JSON value from the UTF-8 body text. It may be an object, array, string,
        // number, boolean or JSONObject.NULL.
        Object value = new JSONTokener(bodyAsString()).nextValue();
        Intrinsics.checkNotNullExpressionValue(value, "nextValue(...)");
        return value;
    }

    public final ContentTypeHeader getContentType() {
        // Null when the header is absent, and the method then returns null.
        String contentType = (String) this.headers.get(Header.Companion.getContentType());
        if (contentType != null) {
            Iterable parts = kotlin.text.StringsKt.split(contentType, new String[]{";"}, false, 0);
            ArrayList arrayList = new ArrayList(10);
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                // Each ';'-separated part is trimmed and lowercased with Locale.US, so the result
                // does not depend on the device locale.
                String trimmed = kotlin.text.StringsKt.trim((CharSequence) (String) it.next()).toString();
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = trimmed.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                arrayList.add(lowerCase);
            }
            // Only the media type (the first part) and the parameters in the second part are used.
            switch (arrayList.size()) {
                case 0:
                    break;
                case 1:
                    return new ContentTypeHeader((String) arrayList.get(0), null);
                default:
                    // The second part is split again on ',' so that charset can be found among
                    // several parameters.
                    Iterable params = kotlin.text.StringsKt.split((CharSequence) arrayList.get(1), new String[]{","}, false, 0);
                    ArrayList arrayList2 = new ArrayList(10);
                    Iterator it2 = params.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(kotlin.text.StringsKt.trim((CharSequence) (String) it2.next()).toString());
                    }
                    // First parameter that starts with "charset=", if any.
                    String charsetParam = null;
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        if (((String) next).startsWith("charset=")) {
                            charsetParam = (String) next;
                            break;
                        }
                    }
                    if (charsetParam != null) {
                        // Example: header "Text/HTML; Charset=\"UTF-8\"" gives parts "text/html"
                        // and "charset=\"utf-8\"". The replace leaves "\"utf-8\"", and trimming
                        // the quotes gives "utf-8".
                        String value = charsetParam.replace("charset=", "");
                        String trimmedValue = value != null ? kotlin.text.StringsKt.trim((CharSequence) value).toString() : null;
                        if (trimmedValue != null) {
                            String charset = kotlin.text.StringsKt.trim(trimmedValue, new char[]{'\"'});
                            if (charset != null) {
                                return new ContentTypeHeader((String) arrayList.get(0), charset);
                            }
                        }
                    }
                    // A second part with no charset parameter yields the media type with a null
                    // charset.
                    return new ContentTypeHeader((String) arrayList.get(0), null);
            }
        }
        return null;
    }

    public final Date getDate() {
        String date = (String) this.headers.get(Header.Companion.getDate());
        if (date != null) {
            try {
                // Locale.US keeps the English day and month names of the HTTP date format whatever
                // the device locale is. A new formatter is built on every call.
                return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(date);
            } catch (ParseException e) {
                // A malformed value is logged as a warning and returns null, the same as a missing
                // header.
                AppLogger.warnThrowable(e, () -> dateParseErrorMessage());
            }
        }
        return null;
    }

    public final HttpStatus getStatus() {
        return this.status;
    }

    public final Uri getUrl() {
        return this.url;
    }

    public final String bodyAsString() throws ResponseException {
        byte[] body = this.body;
        if (body != null) {
            return new String(body, kotlin.text.Charsets.UTF_8);
        }
        // Throws instead of returning an empty string, so a missing body stays distinguishable
        // from an empty one.
        throw new ResponseException(this, "Missing body in response");
    }

    @Override
    public String toString() {
        Uri uri = this.url;
        HttpStatus httpStatus = this.status;
        Map map = this.headers;
        byte[] body = this.body;
        // Shows only the body size, e.g. "data=12 bytes", or "data=null" when there is no body.
        return "HttpResponse(url=" + uri + ", status=" + httpStatus + ", headers=" + map + ", data=" + (body != null ? body.length + " bytes" : null) + ")";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable propagates as is.
        // The return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
