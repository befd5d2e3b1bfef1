package unnamed;

/**
 * Read, write and notify channels are exposed as read-only flows.
 */
public interface ChannelSession extends ViewModelState {
    void disconnect();

    ReadOnlyStateFlow getNotifyChannel();

    ReadOnlyStateFlow getReadChannel();

    ReadOnlyStateFlow getWriteChannel();
}
