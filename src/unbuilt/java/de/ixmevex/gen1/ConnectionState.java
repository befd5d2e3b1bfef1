/*
 * Connection states, each with a fixed integer code from 0 to 3, returned by getValue.
 */
package de.ixmevex.gen1;

public enum ConnectionState {
    Init(0),
    Connecting(1),
    Connected(2),
    Disconnected(3);

    private final int value;

    ConnectionState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
