/*
 * Receives the TextureView surface callbacks for one native view and forwards each one to the
 * engine thread, keyed by the view handle given at construction. Creation wraps the SurfaceTexture
 * in a Surface for the native side, and size changes pass the new dimensions along.
 */
package de.ixmevex.mangocracker;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

class ViewListener implements TextureView.SurfaceTextureListener {
    private long viewHandle;
    private AtomicBoolean running = new AtomicBoolean(false);
    private WeakReference<Engine> engine;

    public ViewListener(long handle, WeakReference<Engine> engine) {
        this.viewHandle = handle;
        this.engine = engine;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture,
                                          final int width, final int height) {
        Log.d("ViewListener", "onSurfaceTextureAvailable");
        // Posted so that the native surface is created on the engine thread, in order with the
        // view's other native calls.
        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "Dbg:: surface available");
                _createSurface(viewHandle, new Surface(surfaceTexture));
                _changedResolution(viewHandle, height, width);
            }
        });
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        Log.d("ViewListener", "onSurfaceTextureDestroyed");
        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "Dbg:: surface destroyed");
                _destroySurface(viewHandle);
                surfaceTexture.release();
            }
        });
        // Returning false tells TextureView not to release the texture itself; the posted runnable
        // releases it after the native surface is gone.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                            final int width, final int height) {
        Log.d("ViewListener", "onSurfaceTextureSizeChanged");
        // A resize keeps the existing native surface and only updates its resolution.
        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("FrameCallback", "surface changed");
                _changedResolution(viewHandle, height, width);
            }
        });
    }

    /**
     * Per-frame texture updates are not forwarded.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private native void _createSurface(long handle, Surface surface);
    private native void _destroySurface(long handle);
    private native void _changedResolution(long handle, int width, int height);
}
