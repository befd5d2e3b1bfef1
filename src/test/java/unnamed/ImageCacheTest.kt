/*
 * Tests three layers of image caching. HttpCacheHeaders derives an expiry and freshness from
 * response headers. ImageCacheCodec stores an image with its expiry appended. ImageCache loads
 * images over HTTP from a local server and serves them from memory or disk while fresh. A 2×2 PNG
 * serves as the image throughout, and httpDate formats instants as HTTP dates in GMT.
 */
package unnamed

import android.graphics.Bitmap
import com.sun.net.httpserver.HttpServer
import io.ktor.http.headersOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageCacheTest {

    /**
     * A 2×2 bitmap is compressed to PNG, so a decoded width of 2 shows that the image came back.
     */
    private val png = ByteArrayOutputStream().also {
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Locale.US keeps the day and month names English, as HTTP dates require.
     */
    private fun httpDate(instant: Instant) =
        DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).format(instant.atOffset(ZoneOffset.UTC))

    @Test
    fun theExpiryComesFromMaxAgeAfterTheDateElseFromExpiresAndOnlyCacheableAnswersAreFresh() {
        // Truncated to whole seconds because HTTP dates carry no fractions, so the parsed expiry
        // can equal the computed one.
        val date = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val maxAge = headersOf("Cache-Control" to listOf("public, max-age=60"), "Date" to listOf(httpDate(date)))
        // max-age=60 counts from the Date header, so the expiry is date + 60 s.
        assertEquals(date.plusSeconds(60), HttpCacheHeaders.parseExpiry(this, maxAge))
        assertTrue(HttpCacheHeaders.isFresh(maxAge, date.plusSeconds(60)))
        // Without max-age, the Expires header is used: here it is 5 s in the past, and that date
        // is the expiry.
        val expires = headersOf("Expires", httpDate(date.minusSeconds(5)))
        assertEquals(date.minusSeconds(5), HttpCacheHeaders.parseExpiry(this, expires))
        assertFalse(HttpCacheHeaders.isFresh(expires, date.minusSeconds(5)))
        // Without any cache headers, the expiry is Instant.MAX.
        assertEquals(Instant.MAX, HttpCacheHeaders.parseExpiry(this, headersOf()))
        // no-store makes an answer never fresh, even when max-age is given and the expiry is
        // Instant.MAX.
        assertFalse(HttpCacheHeaders.isFresh(headersOf("Cache-Control", "no-store, max-age=60"), Instant.MAX))
    }

    @Test
    fun aStoredImageComesBackUntilItExpires() {
        // Truncated to seconds so that the expiry read back equals the one stored.
        val until = Instant.now().plusSeconds(60).truncatedTo(ChronoUnit.SECONDS)
        val entry = ImageCacheCodec.restoreCachedImage2(ImageCacheCodec.appendExpiry(png, until))!!
        assertEquals(until, entry.expiresAt)
        assertEquals(2, entry.bitmap.width)
        // An expiry already past makes the restore return null.
        assertNull(ImageCacheCodec.restoreCachedImage2(ImageCacheCodec.appendExpiry(png, Instant.now().minusSeconds(1))))
        // Plain PNG bytes without an appended expiry are not accepted as a cache entry.
        assertNull(ImageCacheCodec.restoreCachedImage2(png))
    }

    @Test
    fun anImageIsLoadedFromItsAddressAndServedFromTheCacheWhileFresh() = runBlocking {
        var requests = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/car.png") { exchange ->
                requests++
                exchange.responseHeaders.add("Cache-Control", if (exchange.requestURI.query == "nostore") "no-store" else "max-age=600")
                exchange.responseHeaders.add("Date", httpDate(Instant.now()))
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            // -1 sends the 404 without a body.
            createContext("/missing.png") { it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val cache = ImageCache(RuntimeEnvironment.getApplication(), "test_images")
            assertEquals(2, cache.loadImage("$base/car.png").getOrThrow().bitmap.width)
            cache.loadImage("$base/car.png").getOrThrow()
            // The second load is served from the cache, so the server still counts one request.
            assertEquals(1, requests)
            // A new cache over the same folder finds the image on disk.
            ImageCache(RuntimeEnvironment.getApplication(), "test_images").loadImage("$base/car.png").getOrThrow()
            assertEquals(1, requests)

            cache.loadImage("$base/car.png?nostore").getOrThrow()
            cache.loadImage("$base/car.png?nostore").getOrThrow()
            // Neither no-store answer is kept, so both loads reach the server: 1 + 2 = 3 requests.
            assertEquals(3, requests)
            // A 404 comes back as a failed Result holding LoadFailed; nothing is thrown.
            assertTrue(cache.loadImage("$base/missing.png").exceptionOrNull() is ImageCache.ImageError.LoadFailed)
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop(0)
        }
    }
}
