/*
 * Holds three header keys, built once in the static initializer, and reads the trace-id header
 * value from an HTTP response's headers.
 */
package unnamed;

public abstract class TraceContext {
    public static final Header remainingCallsKey;
    public static final Header remainingCallsLowerKey;
    public static final Header traceIdKey;

    static {

        remainingCallsKey = new Header("VCF-Remaining-Calls");
        // The remaining-calls key exists in two casings as separate Header objects.
        remainingCallsLowerKey = new Header("vcf-remaining-calls");
        traceIdKey = new Header("bff-trace-id");
    }

    public static final String getTraceId(HttpResponse httpResponse) {
        // A null response is rejected before the lookup; the looked-up value is then cast to
        // String.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpResponse, "<this>");
        return (String) httpResponse.getHeaders().get(traceIdKey);
    }

    public static final Header getTraceIdKey() {
        return traceIdKey;
    }
}
