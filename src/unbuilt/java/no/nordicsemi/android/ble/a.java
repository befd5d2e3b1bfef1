/*
 * Extends `u0` with a field `u`, returned by `u0()`, and an int `v` that starts at 0 and is
 * compared against two fixed values by `v0()` and `w0()`.
 */
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public abstract class a extends u0 {
    public n0 u;
    public int v = 0;

    public a(final n0.a request) {
        super(request);
    }

    public a(final n0.a request,
             final BluetoothGattCharacteristic characteristic) {
        super(request, characteristic);
    }

    public a(final n0.a request,
             final BluetoothGattDescriptor descriptor) {
        super(request, descriptor);
    }

    public n0 u0() {
        return u;
    }

    /**
     * While `v` keeps its initial 0, `v0()` returns true and `w0()` returns false. Only `v ==
     * -123455` makes `v0()` false.
     */
    public boolean v0() {
        return v != -123455;
    }

    public boolean w0() {
        return v == -123456;
    }
}
