/*
 * Loads the scheduler native library first, then Gen1, through System.loadLibrary.
 */
package de.ixmevex.gen1;

public final class VehicleKt {
    public static final void loadNativeLibraries() {
        System.loadLibrary("scheduler");
        System.loadLibrary("Gen1");
    }
}
