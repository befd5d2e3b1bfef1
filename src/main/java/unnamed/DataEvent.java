/*
 * Wraps a payload as a DriveInput; the Kotlin null check makes the constructor throw on null data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * State machine input carrying a data object.
 */
public final class DataEvent extends DriveInput {
    public final Object data;

    public DataEvent(Object data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }
}
