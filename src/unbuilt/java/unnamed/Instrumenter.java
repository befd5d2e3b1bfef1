/*
 * Takes an InstrumenterBuilder's configuration into final fields: tracer, sampler, propagator,
 * clock, flags and settings, with the builder's listener, processor and extractor collections
 * turned into typed arrays. The static builder method starts configuration. Loading the class
 * registers a callback and creates two shared static objects.
 */
package unnamed;

public class Instrumenter {
    public final Tracer tracer;
    public final Sampler sampler;
    public final String instrumentationName;
    public final ConnectionFactory propagator;
    public final OperationListener[] operationListeners;
    public final SpanProcessor[] spanProcessors;
    public final RequestListener[] requestListeners;
    public final AttributesExtractor[] attributesExtractors;
    public final Clock clock;
    public final boolean isEnabled;
    public final boolean isCaptureHeaders;
    public final InstrumenterSettings instrumenterSettings;
    public static final ContextKeyFactory contextKeyFactory = ContextKeyFactory.create();
    public static final Request2 startOperationListenersKey = Request2.of("instrumenter-start-operation-listeners");

    static {
        // Runs once, when the class is loaded. The anonymous ConfigurationCallback overrides
        // nothing.
        CalisthenicsConfig.register(new ConfigurationCallback() {
        });
    }

    public Instrumenter(InstrumenterBuilder builder) {
        // The name is read before builder.validate(). All other fields are taken only after
        // validate returns, so a builder that fails validation never has its collections
        // converted.
        this.instrumentationName = builder.instrumentationName;
        builder.validate();
        this.tracer = builder.tracer;
        this.sampler = builder.sampler;
        this.propagator = builder.propagator;
        // toArray with a zero-length array returns an array of the element type, so these fields
        // hold arrays rather than the builder's collections.
        this.operationListeners = (OperationListener[]) builder.operationListeners.toArray(new OperationListener[0]);
        this.spanProcessors = (SpanProcessor[]) builder.spanProcessors.toArray(new SpanProcessor[0]);
        this.requestListeners = (RequestListener[]) builder.requestListeners.toArray(new RequestListener[0]);
        // attributesExtractors and instrumenterSettings are read through builder methods, unlike
        // the other values, which are read from fields.
        this.attributesExtractors = (AttributesExtractor[]) builder.attributesExtractors().toArray(new AttributesExtractor[0]);
        this.clock = builder.clock;
        this.isEnabled = builder.isEnabled;
        this.isCaptureHeaders = builder.isCaptureHeaders;
        this.instrumenterSettings = builder.instrumenterSettings();
    }

    /**
     * Returns a new InstrumenterBuilder; the constructor above takes that builder once it is
     * configured.
     */
    public static InstrumenterBuilder builder(Telemetry openTelemetry, String instrumentationName, Tracer tracer) {
        return new InstrumenterBuilder(openTelemetry, instrumentationName, tracer);
    }
}
