package de.ixmevex.cpplogger;

public final class R {

    private R() {
    }
}
