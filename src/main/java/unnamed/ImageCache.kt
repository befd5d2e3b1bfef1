/*
 * Keeps decoded images in an in-memory LRU map backed by a disk cache, and fetches missing ones
 * through an ImageLoader. loadImage runs on the IO dispatcher and calls fetchCached, which checks
 * memory first and then disk. Only on a miss does it call the loader, decode the bytes into a
 * Bitmap and, if the response is cacheable, write the entry to both layers through storeEntry.
 * Both layers share one string key, by default the one from keyFor. close releases the loader
 * unless the cache was built to keep it open.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.logging.LogLevel
import java.nio.charset.Charset
import java.io.Closeable
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.cariad.cat.lcclog.logVerbose
import technology.cariad.cat.lcclog.logWarn

/**
 * The internal constructor lets a caller pass a loader it owns; with keepLoaderOpen true, close
 * leaves that loader open.
 */
public class ImageCache internal constructor(
    context: Context,
    private val imageLoader: ImageLoader,
    cacheName: String,
    cacheSize: Int,
    private val ioDispatcher: CoroutineDispatcher,
    private val keepLoaderOpen: Boolean,
) : Closeable {

    /**
     * Builds its own HttpImageLoader from the given engine, log level and charset. It passes
     * keepLoaderOpen = false, so closing this cache also closes that loader.
     */
    public constructor(
        context: Context,
        cacheName: String,
        httpClientEngine: HttpClientEngine = CIO.create { },
        httpClientLogLevel: LogLevel = LogLevel.ALL,
        charset: Charset? = null,
        cacheSize: Int = 50,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) : this(
        context = context,
        imageLoader = HttpImageLoader(
            httpClientEngine = httpClientEngine,
            httpClientLogLevel = httpClientLogLevel,
            charset = charset,
        ),
        cacheName = cacheName,
        cacheSize = cacheSize,
        ioDispatcher = ioDispatcher,
        keepLoaderOpen = false,
    )

    /**
     * LruCache is not subclassed here, so each entry counts as 1 and cacheSize is a count of
     * entries: the default of 50 keeps the 50 most recently used bitmaps.
     */
    private val memoryCache = LruCache<String, CacheEntry>(cacheSize)
    private val diskCache = DiskCache(context, cacheName, ioDispatcher)

    /**
     * Fetches the entry stored with [key], checking the memory cache before the disk cache.
     * An expired memory entry is only returned if [allowStale] is true.
     * @return the cached entry, or null if there is none.
     */
    public suspend fun fetchCached(key: String, allowStale: Boolean): CacheEntry? {
        val memoryEntry = memoryCache.get(key)
        return when {
            // A fresh memory hit is returned, and the disk copy is touched by the same key.
            memoryEntry != null && memoryEntry.expiresAt > Instant.now() -> memoryEntry.also { diskCache.touch(key) }
            // An expired memory entry is returned without touching the disk copy, and only when
            // allowStale is true.
            memoryEntry != null && allowStale -> memoryEntry
            else -> diskCache.get(key)?.also { memoryCache.put(key, it) }
        }
    }

    public suspend fun loadImage(
        url: String,
        loadError: LoadError? = null,
        key: String = keyFor(url, loadError),
        allowStale: Boolean = false,
    ): Result<Image> = withContext(ioDispatcher) {
        val cachedResponse = fetchCached(key = key, allowStale = allowStale)
        when {
            cachedResponse != null -> Result.success(
                Image(
                    bitmap = cachedResponse.bitmap,
                    cacheKey = key,
                    expiresAt = cachedResponse.expiresAt,
                ),
            )

            else -> loadImageWithImageLoader(
                url = url,
                loadError = loadError,
                loaderKey = keyFor(url),
                cacheKey = key,
            )
        }
    }

    /**
     * The key is sha256() of the url alone, so two calls with the same url map to the same entry
     * whatever loadError they pass.
     */
    public fun keyFor(url: String, loadError: LoadError? = null): String =
        "$url".sha256()

    private suspend fun loadImageWithImageLoader(
        url: String,
        loadError: LoadError?,
        loaderKey: String,
        cacheKey: String,
    ): Result<Image> {
        // Errors come back as a failed Result rather than a thrown exception, and the code below
        // branches on that Result.
        val loadResult = imageLoader.fetchImage(url)
        if (loadResult.isSuccess) {
            val loadedBytes = loadResult.getOrNull()?.bytes
            // A success with no bytes counts as NotFound, while bytes that BitmapFactory cannot
            // decode count as DecodeError.
            if (loadedBytes != null) {
                val imageResponse = loadResult.getOrThrow()!!
                val bitmap = BitmapFactory.decodeByteArray(loadedBytes, 0, loadedBytes.size)
                if (bitmap != null) {
                    val expiresAt = imageResponse.expiresAt
                    // A response that is not cacheable is still returned to the caller, but it is
                    // never stored, so the next call loads it again.
                    if (imageResponse.cacheable) {
                        storeEntry(
                            key = cacheKey,
                            entry = CacheEntry(bitmap, expiresAt),
                        )
                    }
                    return Result.success(
                        Image(
                            bitmap = bitmap,
                            cacheKey = cacheKey,
                            expiresAt = expiresAt,
                        ),
                    )
                }
                logWarn("ImageCache", null) { "loadImageWithImageLoader(): Failed to decode image for $url." }
                return Result.failure(ImageError.DecodeError(url))
            } else {
                logWarn("ImageCache", null) { "loadImage(): No image found for $url." }
                return Result.failure(ImageError.NotFound(url))
            }
        } else {
            // The loader's own exception is passed on unchanged, not wrapped in an ImageError.
            val error = loadResult.exceptionOrNull()!!
            logWarn("ImageCache", error) { "loadImageWithImageLoader(): Failed to load image for url $url." }
            return Result.failure(error)
        }
    }

    /**
     * With skipMemory true the entry goes only to disk, and a later fetchCached brings it into
     * memory.
     */
    public suspend fun storeEntry(key: String, entry: CacheEntry, skipMemory: Boolean = false) {
        if (!skipMemory) {
            memoryCache.put(key, entry)
        }
        diskCache.put(key, entry)
    }

    override fun close() {
        logVerbose("ImageCache") { "close()" }
        if (!keepLoaderOpen) {
            imageLoader.close()
        }
    }

    public sealed class ImageError(public val url: String) : Throwable() {
        public class DecodeError(url: String) : ImageError(url)
        public class NotFound(url: String) : ImageError(url)
        public class LoadFailed(url: String, public val error: Throwable) : ImageError(url)
    }

    public abstract class LoadError

    /**
     * Image returned by [loadImage], with the key it is cached under and its expiry.
     */
    public data class Image(
        val bitmap: Bitmap,
        val cacheKey: String,
        val expiresAt: Instant,
    )
}
