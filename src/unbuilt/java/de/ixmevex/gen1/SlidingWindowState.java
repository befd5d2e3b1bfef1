/*
 * Sliding-window states, each with a fixed integer code from 0 to 2, returned by getValue.
 */
package de.ixmevex.gen1;

public enum SlidingWindowState {
    Init(0),
    AvailableForSending(1),
    WaitingForAcknowledgement(2);

    private final int value;

    SlidingWindowState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
