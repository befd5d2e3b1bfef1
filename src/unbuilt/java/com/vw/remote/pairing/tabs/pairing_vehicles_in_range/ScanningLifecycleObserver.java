package com.vw.remote.pairing.tabs.pairing_vehicles_in_range;

import unnamed.KotlinIntrinsics;
import unnamed.KotlinUnit;
import unnamed.LifecycleCallbacks;
import unnamed.LifecycleProvider;
import unnamed.NoArgFunction;

/**
 * Forwards pause and resume to the callbacks given at construction; a null owner fails the check
 * before the callback runs.
 */
final class ScanningLifecycleObserver implements LifecycleCallbacks {
    public final NoArgFunction<KotlinUnit> onPause;
    public final NoArgFunction<KotlinUnit> onResume;

    public ScanningLifecycleObserver(NoArgFunction<KotlinUnit> onResume, NoArgFunction<KotlinUnit> onPause) {
        KotlinIntrinsics.checkNotNullParameter(onResume, "onResume");
        KotlinIntrinsics.checkNotNullParameter(onPause, "onPause");
        this.onResume = onResume;
        this.onPause = onPause;
    }

    @Override
    public void onPause(LifecycleProvider owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        this.onPause.invoke();
    }

    @Override
    public void onResume(LifecycleProvider owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        this.onResume.invoke();
    }
}
