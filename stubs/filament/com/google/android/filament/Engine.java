// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

import java.util.HashSet;
import java.util.Set;

public class Engine {
    private final RenderableManager renderableManager = new RenderableManager();
    /** The buffers, material instances and views this engine holds (created and not destroyed). */
    public final Set<Object> live = new HashSet<>();

    public static Engine create() {
        return new Engine();
    }

    public RenderableManager getRenderableManager() {
        return renderableManager;
    }

    public View createView() {
        return keep(new View());
    }

    public Camera createCamera(int entity) {
        return new Camera(entity);
    }

    <T> T keep(T object) {
        live.add(object);
        return object;
    }

    private void release(Object object) {
        if (!live.remove(object)) throw new IllegalStateException("not held by this engine: " + object);
    }

    public void destroyVertexBuffer(VertexBuffer vertexBuffer) {
        release(vertexBuffer);
    }

    public void destroyIndexBuffer(IndexBuffer indexBuffer) {
        release(indexBuffer);
    }

    public void destroyMaterialInstance(MaterialInstance materialInstance) {
        release(materialInstance);
    }

    /** A colour grading holds nothing in this engine, so there is nothing to free. */
    public void destroyColorGrading(ColorGrading colorGrading) {
    }

    public void destroyEntity(int entity) {
        renderableManager.destroy(entity);
    }

    private final Config config = new Config();

    /** The engine's settings (kept, applied to nothing). */
    public static class Config {
        public long resourceAllocatorCacheSizeMB;
        public boolean disableHandleUseAfterFreeCheck;
    }

    public Config getConfig() {
        return config;
    }

    public void destroyView(View view) {
        live.remove(view);
    }

    /** Commands run at once here, so there is nothing to wait for. */
    public void flushAndWait() {
    }
}
