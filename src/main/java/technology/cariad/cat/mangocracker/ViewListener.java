/*
 * Relays TextureView surface lifecycle callbacks to one native view, identified by a handle fixed
 * at construction. Each callback posts its native calls to the engine's looper thread, so they run
 * in order with the other engine work, not on the thread that reported the event.
 */
package technology.cariad.cat.mangocracker;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

class ViewListener implements TextureView.SurfaceTextureListener {
    // When a native view instance is created the viewHandle `proxy` gets assigned and can’t change anymore during lifetime.
    private long viewHandle;
    private AtomicBoolean running = new AtomicBoolean(false);

    private WeakReference<Engine> engine;

    public ViewListener(long proxy, WeakReference<Engine> engine) {
        this.viewHandle = proxy;
        this.engine = engine;
    }

    private native void _createSurface(long proxy, Surface surface);
    private native void _changedResolution(long proxy, int new_height, int new_width);
    private native void _destroySurface(long proxy);

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d("ViewListener", "onSurfaceTextureAvailable");

        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "Dbg:: surface available");
                _createSurface(viewHandle, new Surface(surfaceTexture));
                // Height goes first, matching the native parameter order (new_height, new_width).
                _changedResolution(viewHandle, height, width);
            }
        });
    }

    // Called when a surface texture has been resized.
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("ViewListener", "onSurfaceTextureSizeChanged");

        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "surface changed");
                // Only the size is reported again; the native surface created on availability is
                // kept.
                _changedResolution(viewHandle, height, width);
            }
        });
    }

    // Invoked when the specified SurfaceTexture is about to be destroyed.
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("ViewListener", "onSurfaceTextureDestroyed");

        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "Dbg:: surface destroyed");
                _destroySurface(viewHandle);
                // Released only after the native surface is torn down, so native code never holds
                // a released texture.
                surface.release();
            }
        });

        // Returning false keeps TextureView from releasing the SurfaceTexture itself; the posted
        // task releases it after native teardown.
        return false;
    }

    // Invoked when the specified SurfaceTexture is updated
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
