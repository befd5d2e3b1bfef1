/*
 * Picks ResolvableStatusException when status.d() is true and ApiStatusException otherwise,
 * wrapping the same Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusResults {
    public static ApiStatusException fromStatus(Status status) {
        return status.d() ? new ResolvableStatusException(status) : new ApiStatusException(status);
    }
}
