/*
 * Runs HTTP requests through an OkHttp call factory and, when dumping is enabled, writes each
 * response to a file in a dump folder. execute builds the OkHttp request and enqueues it with a
 * non-streamed DumpCallback, which reads the body into bytes and calls dumpResponse before
 * building the result. dumpResponse checks or creates the folder. dumpIntoFolder names the file
 * from the request, a rewritten URL and the current time, then writes the status line, headers and
 * body. I/O and JSON failures during writing are logged rather than thrown.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import technology.cariad.cat.utility.result.Failure;

/**
 * Decorator for an HTTP client that can dump responses to files.
 *
 * @param okHttpClient Client to use for executing requests.
 * @param z Set to true to dump HTTP responses to files.
 * @param str Folder the dumped responses get stored in.
 * @param map Rewrites for dumping. Maps a regular expression of HTTP request URLs
 *  to a string that replaces the base URL; used to determine the file names.
 */
public final class ResponseDumper implements HttpExecutor {
    public final OkHttpClient okHttpClient;
    public final boolean dumpEnabled;
    public final Map urlRewrites;
    public final HttpCall.Factory client;
    public final String dumpFolder;

    public ResponseDumper(OkHttpClient okHttpClient, boolean z, String str, Map map, ClientConfigProvider clientConfigProvider) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
        this.dumpEnabled = z;
        this.urlRewrites = map;
        // With a config provider, calls go through a client built from that config, wrapping the
        // given client; otherwise the given client is used directly.
        this.client = clientConfigProvider != null ? ClientConfigs.forConfig(clientConfigProvider).build().wrap(okHttpClient) : okHttpClient;
        // A folder is required only when dumping is on; a null folder is accepted when dumping is
        // off.
        if (z && (str == null || StringsKt.isBlank(str))) {
            throw new IllegalArgumentException("Dump folder path may not be null or blank when dumpResponses set to true.");
        }
        this.dumpFolder = str == null ? "" : str;
    }

    public ResponseDumper(OkHttpClient okHttpClient, boolean z, String str, Map map, ClientConfigProvider clientConfigProvider, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4, 8 and 16 of the mask select the defaults: dumping off, and no folder,
        // rewrites or config provider. Bit 1 is not checked because the client is required.
        this(okHttpClient, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : str, (i & 8) != 0 ? null : map, (i & 16) != 0 ? null : clientConfigProvider);
    }

    public static final Object unableToAccessFolderMessage(File file) {
        return "dumpResponse(): Unable to create or access the folder " + file + ". -> Abort dumping.";
    }

    public static final Object notAllowedToWriteMessage(ResponseDumper responseDumper) {
        return "dumpResponse(): Not allowed to write to " + responseDumper.dumpFolder + ". -> Can not dump responses.";
    }

    public static final Object jsonExceptionMessage() {
        return "dumpResponse(): JSONException occurred while parsing body. -> Dump native body string.";
    }

    public static final Object unableToCreateFileMessage() {
        return "dumpResponse(): Unable to create dump file. -> Abort dumping.";
    }

    public static final Object dumpingMessage(String fileName) {
        return "dumpResponse(): Dumping response to " + fileName;
    }

    /**
     * Executes an HTTP request.
     * @param httpRequest The request to execute.
     * @param resultHandler Result handler for the converted HTTP response.
     */
    @Override
    public void execute(HttpRequest httpRequest, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Intrinsics.checkNotNullParameter(resultHandler, "resultHandler");
        Request request;
        try {
            request = OkHttpClientFactory.instance.buildRequest(httpRequest);
        } catch (Exception e) {
            // A request that cannot be converted fails synchronously with HttpError.Request, and
            // nothing is enqueued.
            resultHandler.invoke(new Failure(new HttpError.Request(null, null, e, 3, null)));
            return;
        }
        // false selects non-streamed mode, so the body is read into bytes that both dumping and
        // result building use.
        DumpCallback callback = new DumpCallback(resultHandler, this, httpRequest, request, false);
        this.client.newCall(request).enqueue(callback);
    }

    /**
     * Nothing is written unless the folder passes canWrite or does not exist yet, in which case it
     * is created first. Failures are only logged.
     */
    public final void dumpResponse(HttpRequest httpRequest, Request request, HttpResponse response, byte[] bytes) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(response, "response");
        final File file = new File(this.dumpFolder);
        // A missing folder is created with mkdir, which makes only the last path element. An
        // existing writable path that is not a directory also ends in the warning branch.
        if (file.canWrite() || !file.exists()) {
            if (!file.isDirectory() && !file.mkdir()) {
                AppLogger.warnModule(RequestHeaders.getModule(), () -> unableToAccessFolderMessage(file));
            } else {
                dumpIntoFolder(httpRequest, request, response, this.dumpFolder, bytes);
            }
        } else {
            ResponseDumper responseDumper = this;
            AppLogger.warnModule(RequestHeaders.getModule(), () -> notAllowedToWriteMessage(responseDumper));
        }
    }

    public final boolean isDumpEnabled() {
        return this.dumpEnabled;
    }

    public final String rewriteUrl(HttpRequest httpRequest, String requestUrl) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Map map = this.urlRewrites;
        if (map != null) {
            Iterator iterator = map.entrySet().iterator();
            String rewritten = requestUrl;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Matching is tested on the string rewritten so far, but each replacement starts
                // again from the original requestUrl. So when several patterns match, the last
                // match in map iteration order decides the result.
                if (new RegexMatcher((String) entry.getKey()).containsMatchIn(rewritten)) {
                    String strToString = httpRequest.getBaseUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(strToString, "toString(...)");
                    rewritten = StringUtils.replace(requestUrl, strToString, (String) entry.getValue(), false, 4, null);
                }
            }
            requestUrl = rewritten;
        }
        return requestUrl;
    }

    public final void dumpIntoFolder(HttpRequest httpRequest, Request request, HttpResponse response, String folder, byte[] bytes) {
        // The millisecond suffix separates repeated dumps of the same request.
        String name = folder + "/" + DumpNameFactory.Default.fileName(httpRequest, rewriteUrl(httpRequest, request.url().toString())) + "_" + System.currentTimeMillis();
        AppLogger.infoModule(RequestHeaders.getModule(), () -> dumpingMessage(name));
        try {
            Writer bufferedWriter = new BufferedWriter(new FileWriter(name));
            try {
                String string = response.getProtocol().toString();
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                // Locale.US keeps the uppercased protocol stable whatever the default locale, for
                // example avoiding the Turkish dotless I.
                String strToUpperCase = string.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(strToUpperCase, "toUpperCase(...)");
                bufferedWriter.write(strToUpperCase + " " + response.getStatusCode() + " " + response.getMessage() + " " + System.lineSeparator());
                bufferedWriter.write(response.getHeaders().toString());
                bufferedWriter.write(System.lineSeparator());
                String body;
                if (bytes != null) {
                    // The bytes are decoded with the request's accepted charset, not a charset
                    // taken from the response headers.
                    body = new String(bytes, CharsetUtils.charsetFor(httpRequest.getAcceptedCharset()));
                } else {
                    body = null;
                }
                if (body != null && !StringsKt.isBlank(body)) {
                    try {
                        // Only a body that parses as a JSON object is re-serialized, in compact
                        // form. Arrays and other text throw JSONException and are written as
                        // decoded.
                        bufferedWriter.write(new JSONObject(body).toString());
                    } catch (JSONException e) {
                        AppLogger.errorModuleThrowable(RequestHeaders.getModule(), e, () -> jsonExceptionMessage());
                        bufferedWriter.write(body);
                    }
                }
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            } catch (Throwable t) {
                // Closes the writer, attaching any close failure to t as suppressed, then
                // rethrows; the success path closes below with no cause.
                CloseableKt.closeFinally(bufferedWriter, t);
                throw t;
            }
            CloseableKt.closeFinally(bufferedWriter, null);
        } catch (Exception e) {
            // Covers failures to open or write the file; after logging, the dump is abandoned.
            AppLogger.errorModuleThrowable(RequestHeaders.getModule(), e, () -> unableToCreateFileMessage());
        }
    }

    public abstract static class Companion {}
}
