/*
 * Creates an OpenTelemetry client instrumenter builder under the OkHttp instrumentation name,
 * using the given telemetry and OkHttp attribute getter.
 */
package unnamed;

public abstract class OkHttpTelemetryKt {
    public static ClientInstrumenterBuilder createInstrumenterBuilder(TelemetryProvider telemetry) {
        return new ClientInstrumenterBuilder("io.opentelemetry.okhttp-3.0", telemetry, OkHttpAttributes.INSTANCE);
    }
}
