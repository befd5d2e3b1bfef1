/*
 * Declares an event record with code, timestamp, duration, payload, data, label and size, read
 * through abstract getters and set through the abstract Builder; newBuilder supplies an
 * EventRecordImpl.Builder, and fromString and fromBytes return that builder with the label or the
 * data already set.
 */
package unnamed;

public abstract class EventRecord {

    public static EventRecord.Builder newBuilder() {
        return new EventRecordImpl.Builder();
    }

    public static EventRecord.Builder fromString(final String label) {
        return newBuilder().setLabel(label);
    }

    public static EventRecord.Builder fromBytes(final byte[] data) {
        return newBuilder().setData(data);
    }

    /**
     * The code is a boxed Integer, so unlike the long properties it can hold null.
     */
    public abstract Integer getCode();
    public abstract long getTimestamp();
    public abstract long getDuration();
    public abstract NetworkInfo getPayload();
    public abstract byte[] getData();
    public abstract String getLabel();
    public abstract long getSize();

    public abstract static class Builder {
        public abstract EventRecord.Builder setCode(Integer code);
        public abstract EventRecord.Builder setTimestamp(long timestamp);
        public abstract EventRecord.Builder setDuration(long duration);
        public abstract EventRecord.Builder setPayload(NetworkInfo payload);
        public abstract EventRecord.Builder setData(byte[] data);
        public abstract EventRecord.Builder setLabel(String label);

        public abstract EventRecord.Builder setSize(long size);
        public abstract EventRecord build();
    }

}
