/*
 * CaptureData that either forwards quality, status, accuracy, mode and timestamp to a wrapped
 * CaptureData, or, with no delegate, carries a fixed timestamp and reports UNKNOWN for everything
 * else. The source always comes from this object's own field, even when a delegate is present.
 */
package unnamed;

public class TimestampedData implements CaptureData {
    public final CaptureSource source;
    public final CaptureData delegateData;
    /**
     * -1 marks "no timestamp", and getTimestamp throws rather than return it.
     */
    public final long timestampValue;

    public TimestampedData(CaptureSource source, CaptureData delegate) {
        // With a delegate the timestamp field is never read, so the -1 stored here has no effect.
        this(delegate, source, -1L);
    }

    public TimestampedData(CaptureSource source, long timestampValue) {
        this(null, source, timestampValue);
    }

    public TimestampedData(CaptureData delegate, CaptureSource source, long timestampValue) {
        this.delegateData = delegate;
        this.source = source;
        this.timestampValue = timestampValue;
    }

    @Override
    public CaptureSource getSource() {
        return this.source;
    }

    @Override
    public long getTimestamp() {
        CaptureData delegate = this.delegateData;
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        // Reached only without a delegate, e.g. when the second constructor was given -1.
        if (this.timestampValue == -1) {
            throw new IllegalStateException("No timestamp is available.");
        }
        return this.timestampValue;
    }

    @Override
    public CaptureQuality getQuality() {
        CaptureData delegate = this.delegateData;
        return delegate != null ? delegate.getQuality() : CaptureQuality.UNKNOWN;
    }

    @Override
    public CaptureStatus getStatus() {
        CaptureData delegate = this.delegateData;
        return delegate != null ? delegate.getStatus() : CaptureStatus.UNKNOWN;
    }

    @Override
    public CaptureAccuracy getAccuracy() {
        CaptureData delegate = this.delegateData;
        return delegate != null ? delegate.getAccuracy() : CaptureAccuracy.UNKNOWN;
    }

    @Override
    public CaptureMode getMode() {
        CaptureData delegate = this.delegateData;
        return delegate != null ? delegate.getMode() : CaptureMode.UNKNOWN;
    }
}
