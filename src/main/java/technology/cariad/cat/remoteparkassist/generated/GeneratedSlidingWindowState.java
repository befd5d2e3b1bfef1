/*
 * Enumerates three states: INIT, AVAILABLEFORSENDING and WAITINGFORACKNOWLEDGEMENT, with no added
 * behavior.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedSlidingWindowState {
    INIT, AVAILABLEFORSENDING, WAITINGFORACKNOWLEDGEMENT;
}
