/*
 * Session contract that exposes notify, read and write channels as state flows, adds a disconnect
 * operation and inherits the ParkingFailedViewModel members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public interface ChannelSession extends ParkingFailedViewModel {
    void disconnect();

    StateFlow getNotifyChannel();

    StateFlow getReadChannel();

    StateFlow getWriteChannel();
}
