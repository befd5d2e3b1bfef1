/*
 * Holds static metrics setup: SECOND_NANOS as nanoseconds in one second, a state key named
 * "http-client-metrics-state" and a logger named after the class. The constructor registers an
 * "http.client.request.duration" instrument on the given registry, create wraps the constructor,
 * and createMetricsPlugin builds a plugin named "http client" from a ResultMapper2.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class HttpClientMetrics implements MetricsCollector {
    public static final Logger LOGGER;
    public static final Request2 STATE_KEY;
    public static final double SECOND_NANOS;

    public HttpClientMetrics(MetricRegistry meter) {
        meter.instrument("http.client.request.duration");
        // Always throws a NullPointerException
        throw null;
    }

    public static final HttpClientMetrics create(MetricRegistry meter) {
        return new HttpClientMetrics(meter);
    }

    public static final PluginDefinition createMetricsPlugin() {
        return Plugins.create("http client", new ResultMapper2());
    }

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        SECOND_NANOS = timeUnit.toNanos(1L);
        STATE_KEY = Request2.of("http-client-metrics-state");
        String name = HttpClientMetrics.class.getName();
        LOGGER = Logger.getLogger(name);
    }
}
