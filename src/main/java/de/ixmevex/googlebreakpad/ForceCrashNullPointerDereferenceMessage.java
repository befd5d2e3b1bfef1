/*
 * Supplies the fixed warning text that GoogleBreakpad.forceCrash logs before a null pointer
 * dereference crash, as a zero-argument function reused through the shared INSTANCE singleton.
 */
package de.ixmevex.googlebreakpad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForceCrashNullPointerDereferenceMessage extends Lambda<Object> implements Function0<Object> {
    public static final ForceCrashNullPointerDereferenceMessage INSTANCE = new ForceCrashNullPointerDereferenceMessage();

    public ForceCrashNullPointerDereferenceMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "forceCrash(): Forcing a native crash producing a 'NULL pointer dereference'";
    }
}
