package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's parking function status (4 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum ActionState {
    INIT, STARTING_UP, ENGINE_READY_TO_START, READY_TO_START, IN_PROGRESS, PAUSED, CUSTOM_DRIVE, ABORTED_RESUMING_POSSIBLE, FINISHED, ENGINE_START_REQUESTED, ABORTED_RESUMING_NOT_POSSIBLE;

    public static List<ActionState> getEntries() {
        return Arrays.asList(values());
    }
}
