// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

import java.util.concurrent.atomic.AtomicInteger;

public class EntityManager {
    private static final EntityManager INSTANCE = new EntityManager();
    private final AtomicInteger next = new AtomicInteger(1);

    public static EntityManager get() {
        return INSTANCE;
    }

    public int create() {
        return next.getAndIncrement();
    }
}
