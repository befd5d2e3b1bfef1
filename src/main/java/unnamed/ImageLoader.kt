package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Fetches an image's bytes from its address (HttpImageLoader); ImageCache keeps what it fetched. */
interface ImageLoader : Closeable {
    suspend fun fetchImage(url: String): Result<ImageResponse?>
}

/** A fetched image: its bytes, whether it may be cached, and until when. */
class ImageResponse(val data: ByteArray, val fresh: Boolean, val expires: java.time.Instant) {
    val bytes: ByteArray get() = data
    val cacheable: Boolean get() = fresh
    val expiresAt: Instant get() = expires
}

/** A cached image and the time it expires. */
class CacheEntry(val bitmap: Bitmap, val expiresAt: Instant)

/** The key of a cache entry: the hex SHA-256 of the text. */
fun String.sha256(): String = MessageDigest.getInstance("SHA-256").digest(toByteArray()).toHex()

/**
 * ImageCache's files: one per key in the app's cache folder, the image as PNG with its expiry
 * appended by ImageCacheCodec; an expired or unreadable file counts as missing.
 */
class DiskCache(context: Context, cacheName: String, private val ioDispatcher: CoroutineDispatcher) {
    private val folder = File(context.cacheDir, cacheName)

    suspend fun get(key: String): CacheEntry? = withContext(ioDispatcher) {
        File(folder, key).takeIf { it.exists() }?.let { ImageCacheCodec.restoreCachedImage2(it.readBytes()) }
    }

    suspend fun put(key: String, entry: CacheEntry) = withContext(ioDispatcher) {
        val png = ByteArrayOutputStream().also { entry.bitmap.compress(CompressFormat.PNG, 100, it) }.toByteArray()
        folder.mkdirs()
        File(folder, key).writeBytes(ImageCacheCodec.appendExpiry(png, entry.expiresAt))
    }

    /** Marks the entry as used now. */
    suspend fun touch(key: String) = withContext(ioDispatcher) {
        File(folder, key).setLastModified(System.currentTimeMillis())
        Unit
    }
}

/** The directives of a Cache-Control header that HttpCacheHeaders reads. */
enum class CacheDirective(val value: String) {
    MAX_AGE("max-age"),
    S_MAX_AGE("s-maxage"),
    NO_STORE("no-store"),
    NO_CACHE("no-cache"),
    PUBLIC("public"),
}
