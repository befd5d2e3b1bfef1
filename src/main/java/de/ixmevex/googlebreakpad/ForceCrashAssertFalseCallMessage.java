/*
 * Supplies the fixed warning text that GoogleBreakpad.forceCrash logs before an assert(false)
 * crash, as a zero-argument function reused through the shared INSTANCE singleton.
 */
package de.ixmevex.googlebreakpad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceCrashAssertFalseCallMessage extends Lambda<Object> implements Function0<Object> {
    public static final ForceCrashAssertFalseCallMessage INSTANCE = new ForceCrashAssertFalseCallMessage();

    public ForceCrashAssertFalseCallMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "forceCrash(): Forcing a native crash using an 'assert(false)' call'";
    }
}
