/*
 * Converts between the library's ImageBitmap and pixel-format ints on one side and Android's
 * Bitmap and Bitmap.Config on the other, using AndroidImageBitmap as the wrapper in both
 * directions.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapUtils {
    public static final ImageBitmap createBitmap(int width, int height, int pixelFormat, boolean lazyHdr, ImageOptions options) {
        toConfig(pixelFormat);
        Bitmap bitmapCreate = AndroidBitmapFactory.create(width, height, pixelFormat, lazyHdr, options);
        return new AndroidImageBitmap(bitmapCreate);
    }

    public static final Bitmap toBitmap(ImageBitmap imageBitmap) {
        // Only the Android wrapper holds a native Bitmap; any other ImageBitmap implementation
        // throws.
        if (imageBitmap instanceof AndroidImageBitmap) {
            return ((AndroidImageBitmap) imageBitmap).getNativeBitmap();
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    public static final ImageBitmap fromBitmap(Bitmap bitmap) {
        return new AndroidImageBitmap(bitmap);
    }

    public static final Bitmap.Config toConfig(int pixelFormat) {
        PixelFormat.Formats formats = PixelFormat.FORMATS;
        // Checks the formats in order and falls back to ARGB_8888 for any format not listed.
        return PixelFormat.isFormat(pixelFormat, formats.argb8888()) ? Bitmap.Config.ARGB_8888 : PixelFormat.isFormat(pixelFormat, formats.alpha8()) ? Bitmap.Config.ALPHA_8 : PixelFormat.isFormat(pixelFormat, formats.rgb565()) ? Bitmap.Config.RGB_565 : PixelFormat.isFormat(pixelFormat, formats.rgbaF16()) ? Bitmap.Config.RGBA_F16 : PixelFormat.isFormat(pixelFormat, formats.hardware()) ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    public static final int fromConfig(Bitmap.Config config) {
        // Not symmetric with toConfig: ARGB_4444 and any unlisted or null config map to the
        // argb8888 format, so toConfig(fromConfig(ARGB_4444)) gives ARGB_8888.
        return config == Bitmap.Config.ALPHA_8 ? PixelFormat.FORMATS.alpha8() : config == Bitmap.Config.RGB_565 ? PixelFormat.FORMATS.rgb565() : config == Bitmap.Config.ARGB_4444 ? PixelFormat.FORMATS.argb8888() : config == Bitmap.Config.RGBA_F16 ? PixelFormat.FORMATS.rgbaF16() : config == Bitmap.Config.HARDWARE ? PixelFormat.FORMATS.hardware() : PixelFormat.FORMATS.argb8888();
    }
}
