/*
 * Creates a platform ImageReader with the given size, format and image limit, wrapped as an
 * ImageReaderProxy.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {
    public static ImageReaderProxy createImageReader(int width, int height, int format, int maxImages) {
        return new ImageReaderWrapper(ImageReader.newInstance(width, height, format, maxImages));
    }
}
