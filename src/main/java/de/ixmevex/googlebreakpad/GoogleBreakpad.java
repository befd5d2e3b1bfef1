/*
 * Triggers one of four kinds of native crash on request and logs a warning before each. The native
 * library is loaded once when the class initializes, and forceCrash maps each CrashType to its own
 * native method.
 */
package de.ixmevex.googlebreakpad;

import unnamed.AppLogger;

public final class GoogleBreakpad {
    public static final GoogleBreakpad INSTANCE = new GoogleBreakpad();

    public enum CrashType {
        AbortCall,
        AssertFalseCall,
        NullPointerDereference,
        StackOverflow
    }

    static {
        // Must succeed before any native method here can run; if the library cannot be loaded,
        // class initialization fails.
        System.loadLibrary("GoogleBreakpad");
    }

    /**
     * The warning is logged before the native call, so it is recorded even if that call never
     * returns; a null crashType makes the switch throw NullPointerException.
     */
    public final void forceCrash(CrashType crashType) {
        switch (crashType) {
            case AbortCall:
                AppLogger.warn(ForceCrashAbortCallMessage.INSTANCE);
                forceCrashAbortCallNative();
                break;
            case AssertFalseCall:

                AppLogger.warn(ForceCrashAssertFalseCallMessage.INSTANCE);
                forceCrashAssertFalseCallNative();
                break;
            case NullPointerDereference:
                AppLogger.warn(ForceCrashNullPointerDereferenceMessage.INSTANCE);
                forceCrashNullPointerDereferenceNative();
                break;
            case StackOverflow:
                AppLogger.warn(ForceCrashStackOverflowMessage.INSTANCE);
                forceCrashStackOverflowNative();
                break;
            default:
                break;
        }
    }

    private native void forceCrashAbortCallNative();
    private native void forceCrashAssertFalseCallNative();
    private native void forceCrashNullPointerDereferenceNative();
    private native void forceCrashStackOverflowNative();
}
