package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The function response status of the car's static info response, sent as its ordinal.
 */
public enum RunState {
    IDLE, RUNNING, ERROR;

    public static List<RunState> getEntries() {
        return Arrays.asList(values());
    }
}
