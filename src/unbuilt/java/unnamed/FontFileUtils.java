/*
 * Copies font data into private cache files and memory-maps font files opened through a
 * ContentResolver. copyResourceToFile passes its stream to copyStreamToFile, whose target can be a
 * name reserved by createTempFontFile. loadFontBuffers calls loadFontBuffer once per distinct Uri.
 * Failures come back as false or null instead of exceptions, so callers must check every result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class FontFileUtils {

    /**
     * Accepts null, so finally blocks can call it even when the open never happened. Only an
     * IOException from close is swallowed; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static boolean copyResourceToFile(File file,
                                      Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            // The stream is opened in this method, so it is closed here; copyStreamToFile never
            // closes its input.
            closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream is) {
        // The copy runs on the calling thread, so disk writes are allowed only for the copy and
        // the previous policy is restored in the finally block.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;

        try {
            // Passing false truncates any existing content, so a reused file holds only this copy.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                // Writes only readLen bytes, because the last read may fill the buffer only
                // partly.
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids keep names from different callers apart: pid 1234 on thread 5678
        // gives .font1234-5678-0 through .font1234-5678-99.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        // Tries up to 100 numbered names until a new file can be created.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        // Reached when all 100 names already exist or each attempt threw, so callers must handle
        // null.
        return null;
    }

    public static ByteBuffer loadFontBuffer(final Context context, final CancellationSignal cancellationSignal, final Uri inputUri) {
        final ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor file = resolver.openFileDescriptor(inputUri, "r", cancellationSignal)) {
            if (file == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(file.getFileDescriptor())) {
                final FileChannel fileChannel = inputStream.getChannel();
                final long size = fileChannel.size();
                // Maps the whole file read-only. Under FileChannel.map the mapping stays valid
                // after the try blocks close the channel and descriptor.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Map loadFontBuffers(final Context context, final pb0.b[] fontInfos, final CancellationSignal cancellationSignal) {
        final Map fontUriToBufferMap = new HashMap();
        for (final pb0.b fontInfo : fontInfos) {
            // Entries whose b() is not 0 are left out of the map entirely.
            if (fontInfo.b() != 0) {
                continue;
            }
            final Uri uri = fontInfo.d();
            // Checks containsKey instead of the value, so a Uri whose load returned null is still
            // loaded only once.
            if (!fontUriToBufferMap.containsKey(uri)) {
                fontUriToBufferMap.put(uri, loadFontBuffer(context, cancellationSignal, uri));
            }
        }
        return Collections.unmodifiableMap(fontUriToBufferMap);
    }
}
