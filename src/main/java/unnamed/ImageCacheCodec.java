/*
 * Packs image bytes together with an expiry time and a trailer marker for a cache, and unpacks
 * them again. appendExpiry builds the record. restoreCachedImage2 checks the trailer, reads the
 * expiry through extractImage and readExpiryEpochSecond, and decodes a Bitmap only while that
 * expiry lies in the future. The other helpers each read a fixed position counted back from the
 * end of the array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import technology.cariad.cat.lcclog.LogFunctionsKt;
import technology.cariad.cat.lcclog.LogLevel;

public abstract class ImageCacheCodec {

    public static final Byte[] HEADER = new Byte[]{81, 77, 118};
    /**
     * FOOTER is the three HEADER bytes followed by 2, so it is four bytes long and ends every
     * record.
     */
    public static final Byte[] FOOTER = (Byte[]) ArraysKt.plus(HEADER, (Byte) (byte) 2);

    public static final byte[] toBytes(final long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(value);
        byte[] array = buffer.array();
        Intrinsics.checkNotNullExpressionValue(array, "array(...)");
        return array;
    }

    // Layout: image bytes, 8-byte expiry epoch second, length byte (8), footer marker.
    public static final byte[] appendExpiry(final byte[] imageBytes, final Instant expiresAt) {
        Intrinsics.checkNotNullParameter(imageBytes, "imageBytes");
        Intrinsics.checkNotNullParameter(expiresAt, "expiresAt");
        // For a 100-byte image the result is 113 bytes: the big-endian expiry at indices 100 to
        // 107, the value 8 at 108, and the footer at 109 to 112.
        return ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(
                imageBytes,
                toBytes(expiresAt.getEpochSecond())), (byte) 8), ArraysKt.toByteArray(FOOTER));
    }

    public static final List readFooter(final byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");

        // Keeps only the last four bytes; an array shorter than FOOTER makes the drop count
        // negative, which Kotlin's drop rejects, so hasHeader checks the length first.
        return ArraysKt.drop(byteArray, byteArray.length - FOOTER.length);
    }

    public static final boolean hasHeader(final byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        if (byteArray.length < FOOTER.length) {
            return false;
        } else {
            // Compares the first three trailer bytes with HEADER; the final marker byte is checked
            // later by restoreCachedImage2.
            List footerWithoutLast = CollectionsKt.dropLast(readFooter(byteArray), 1);
            return Intrinsics.areEqual(ArraysKt.toList(HEADER), footerWithoutLast);
        }
    }

    public static final long readExpiryEpochSecond(final byte[] byteByteArray) {
        Intrinsics.checkNotNullParameter(byteByteArray, "<this>");
        long epochSecond;
        // Reads the first eight bytes as a big-endian long; shorter input yields 0, the epoch
        // start, which counts as already expired.
        if (byteByteArray.length >= 8) {
            ByteBuffer buffer = ByteBuffer.allocate(byteByteArray.length);
            buffer.put(byteByteArray);
            epochSecond = buffer.getLong(0);
        } else {
            epochSecond = 0L;
        }

        return epochSecond;
    }

    public static final byte[] extractImage(final byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        int paddingLength = getPaddingLength(byteArray);
        List imageBytes = ArraysKt.dropLast(byteArray, FOOTER.length + 1);
        // With the 113-byte example, the padding is 8 and dropLast(5) leaves 108 bytes; dropping
        // 113 - 13 = 100 of them leaves indices 100 to 107, the eight expiry bytes.
        return CollectionsKt.toByteArray(CollectionsKt.drop(imageBytes, byteArray.length - (paddingLength + FOOTER.length + 1)));
    }

    public static final int getPaddingLength(final byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // Reads the byte just before the footer, which appendExpiry sets to 8; the signed byte
        // widens to an int.
        return byteArray[byteArray.length - (FOOTER.length + 1)];
    }

    public static final CacheEntry restoreCachedImage2(final byte[] cachedBytes) {
        Intrinsics.checkNotNullParameter(cachedBytes, "<this>");
        boolean hasHeader = ImageCacheCodec.hasHeader(cachedBytes);
        CacheEntry result;
        if (hasHeader) {
            List footer = ImageCacheCodec.readFooter(cachedBytes);
            boolean footerMatches = Intrinsics.areEqual(footer, ArraysKt.toList(FOOTER));
            if (!footerMatches) {
                result = null;
            } else {
                byte[] expiryBytes = ImageCacheCodec.extractImage(cachedBytes);
                Instant expiresAt = Instant.ofEpochSecond(ImageCacheCodec.readExpiryEpochSecond(expiryBytes));
                // An expiry equal to the current instant already counts as expired.
                if (expiresAt.compareTo(Instant.now()) <= 0) {
                    result = null;
                } else {
                    // Subtracts the four footer bytes, the eight expiry bytes and the length byte,
                    // so only the leading image bytes are decoded.
                    int cachedImageLength = cachedBytes.length - (footer.size() + expiryBytes.length + 1);

                    try {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(cachedBytes, 0, cachedImageLength);
                        result = new CacheEntry(bitmap, expiresAt);
                    } catch (Exception e) {
                        Function0 message = ImageCacheCodec::restoreFailedMessage;
                        Logger.INSTANCE.log(new LogRecord("ImageCache", LogLevel.ErrorLevel.INSTANCE, message, e, LogFunctionsKt.correctedClassFromThisDoNotUse(cachedBytes), Thread.currentThread().getName(), Instant.now()));
                        result = null;
                    }
                }
            }
        } else {
            result = null;
        }

        return result;
    }

    public static final String restoreFailedMessage() {
        return "restoreCachedImage(): Failed to restore cached image. -> Return null";
    }
}
