/*
 * Adapts an Android ImageReader to the ImageReaderProxy interface, and every call to the reader
 * goes through one shared lock object. Acquired images are wrapped in AndroidImageProxy. One
 * specific uninitialized-reader error becomes a null result instead of an exception. Reader
 * callbacks arrive on the handler from HandlerFactory.create() and are forwarded to the caller's
 * executor only while listenerDetached is false. clearOnImageAvailableListener sets that flag
 * under the same lock.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public class ImageReaderWrapper implements ImageReaderProxy {
    public final ImageReader imageReader;
    /**
     * Serialises all access to imageReader and to listenerDetached.
     */
    public final Object lock = new Object();
    /**
     * True until a listener is set; dispatchImageAvailable checks it, so callbacks still queued
     * when the listener is cleared are dropped.
     */
    public boolean listenerDetached = true;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        Image latestImage;
        synchronized (this.lock) {
            try {
                latestImage = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only the exact message tested by isUninitializedException is swallowed; any
                // other RuntimeException reaches the caller.
                if (isUninitializedException(e)) {
                    latestImage = null;
                } else {
                    throw e;
                }
            }
            // A null from the reader, or from the swallowed error, means no image is available, so
            // null is returned instead of a wrapper.
            if (latestImage != null) {
                return new AndroidImageProxy(latestImage);
            }
            return null;
        }
    }

    public final boolean isUninitializedException(RuntimeException runtimeException) {
        // Compares the whole message text, so a differently worded or null message counts as a
        // real error and is rethrown.
        return "ImageReaderContext is not initialized".equals(runtimeException.getMessage());
    }

    @Override
    public ImageProxy acquireNextImage() {
        Image image;
        synchronized (this.lock) {
            try {
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (isUninitializedException(e)) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new AndroidImageProxy(image);
            }
            return null;
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public void setOnImageAvailableListener(final ImageReaderProxy.OnImageAvailableListener onImageAvailableListener, final Executor executor) {
        synchronized (this.lock) {
            // Set before registering, so the first callback from the new listener is not dropped
            // by dispatchImageAvailable.
            this.listenerDetached = false;
            this.imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public final void onImageAvailable(ImageReader reader) {
                    ImageReaderWrapper.this.dispatchImageAvailable(executor, onImageAvailableListener, reader);
                }
            }, HandlerFactory.create());
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            this.listenerDetached = true;
            // Passing null for both the listener and the handler detaches the callback from the
            // reader itself.
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    public final void dispatchImageAvailable(Executor executor, final ImageReaderProxy.OnImageAvailableListener onImageAvailableListener, ImageReader reader) {
        synchronized (this.lock) {
            // Checked again under the lock because a reader callback may already be running when
            // clearOnImageAvailableListener is called.
            if (!this.listenerDetached) {
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        ImageReaderWrapper.this.notifyListener(onImageAvailableListener);
                    }
                });
            }
        }
    }

    public final void notifyListener(ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        // Runs on the caller's executor outside the lock and passes this wrapper, not the raw
        // ImageReader, to the listener.
        onImageAvailableListener.onImageAvailable(this);
    }
}
