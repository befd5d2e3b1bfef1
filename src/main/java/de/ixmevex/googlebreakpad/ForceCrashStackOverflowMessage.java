/*
 * Supplies the fixed warning text that GoogleBreakpad.forceCrash logs before a stack overflow
 * crash, as a zero-argument function reused through the shared INSTANCE singleton.
 */
package de.ixmevex.googlebreakpad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceCrashStackOverflowMessage extends Lambda<Object> implements Function0<Object> {
    public static final ForceCrashStackOverflowMessage INSTANCE = new ForceCrashStackOverflowMessage();

    public ForceCrashStackOverflowMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "forceCrash(): Forcing a native crash by producing a 'stack overflow'";
    }
}
