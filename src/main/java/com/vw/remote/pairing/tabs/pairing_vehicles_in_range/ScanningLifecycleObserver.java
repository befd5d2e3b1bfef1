/*
 * Forwards lifecycle resume and pause events to two callbacks given at construction. All other
 * lifecycle events keep DefaultLifecycleObserver's empty default methods.
 */
package com.vw.remote.pairing.tabs.pairing_vehicles_in_range;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ScanningLifecycleObserver implements DefaultLifecycleObserver {
    public final Function0<Unit> onPause;
    public final Function0<Unit> onResume;

    /**
     * The argument order is onResume first, then onPause. Both callbacks must be non-null.
     */
    public ScanningLifecycleObserver(Function0<Unit> onResume, Function0<Unit> onPause) {
        Intrinsics.checkNotNullParameter(onResume, "onResume");
        Intrinsics.checkNotNullParameter(onPause, "onPause");
        this.onResume = onResume;
        this.onPause = onPause;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onPause.invoke();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.onResume.invoke();
    }
}
