/*
 * Fetches image bytes over HTTP with a Ktor client. It turns transport errors and any status other
 * than 200 into an ImageCache.ImageError.LoadFailed failure, an empty 200 body into success with
 * null, and any other body into an ImageResponse carrying expiry and freshness from
 * HttpCacheHeaders. The single client is built at construction from the given engine, optional
 * charset and log level, with fixed timeouts. Its log lines go to Logger.instance under the
 * "ImageCache" tag. close() logs first and then closes that client.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpPlainText
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger as HttpLogger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.nio.charset.Charset
import java.time.Instant
import java.util.concurrent.TimeUnit
import technology.cariad.cat.lcclog.LogLevel as Severity
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse

public class HttpImageLoader(
  httpClientEngine: HttpClientEngine = CIO.create {},
  acceptedContentTypes: List<ContentType> = defaultContentTypes,
  httpClientLogLevel: LogLevel = LogLevel.ALL,
  charset: Charset? = null
) : ImageLoader {
  override fun close() {
    Logger.instance.log(
      LogRecord(
        "ImageCache",
        Severity.VerboseLevel,
        { describeClose() },
        null,
        this.correctedClassFromThisDoNotUse(),
        Thread.currentThread().name
      )
    )
    // The verbose record is written before the client is closed.
    client.close()
  }

  private val client = HttpClient(
    engine = httpClientEngine,
    block = {
      configureClient(
        charset = charset,
        httpClientLogLevel = httpClientLogLevel
      )
    }
  )

  private val contentTypes: List<String> = acceptedContentTypes.map { it.toString() }

  override suspend fun fetchImage(url: String): Result<ImageResponse?> {
    val response: HttpResponse = try {
      client.prepareRequest(url) {
        headers.appendAll(HttpHeaders.Accept, contentTypes)
        method = HttpMethod.Get
      }.execute()
    } catch (e: kotlinx.coroutines.CancellationException) {
      // CancellationException is itself an Exception, so without this rethrow the next catch would
      // report a coroutine cancellation as a failed load.
      throw e
    } catch (e: Exception) {
      // No answer (no network, an unknown host) is a failed load, as an error status is.
      return Result.failure(ImageCache.ImageError.LoadFailed(url = url, error = e))
    }

    // Only exactly 200 counts as success, so 204, 206 or 304 also fail; the body is kept as text
    // decoded with the platform default charset.
    if (response.status != HttpStatusCode.OK) {
      return Result.failure(
        ImageCache.ImageError.LoadFailed(
          url = url,
          error = InvalidResponseError(
            statusCode = response.status.value,
            body = String(response.readBytes())
          )
        )
      )
    }

    val imageData = response.readBytes()

    // A 200 with no bytes is success with null rather than a failure, so callers can tell "no
    // image" from "load failed".
    if (imageData.isEmpty()) {
      return Result.success(null)
    }

    // The expiry is computed first because the freshness check takes it as input.
    val expires: Instant = HttpCacheHeaders.parseExpiry(this, response.headers)
    val fresh = HttpCacheHeaders.isFresh(response.headers, expires)

    val success = ImageResponse(
      data = imageData,
      fresh = fresh,
      expires = expires
    )

    return Result.success(success)
  }

  // Adapts Ktor's logger to Logger.instance; the message text is passed as a lambda, so
  // describeMessage runs only if that lambda is called.
  private class HttpClientLogger : HttpLogger {
    override fun log(message: String) {
      Logger.instance.log(
        LogRecord(
          "ImageCache",
          Severity.VerboseLevel,
          { describeMessage(message = message) },
          null,
          this.correctedClassFromThisDoNotUse(),
          Thread.currentThread().name
        )
      )
    }

    companion object {
      private fun describeMessage(message: String): String {
        return "HttpImageLoader.HttpClient: ${System.lineSeparator()}${message}"
      }
    }
  }

  // A Throwable so it can be the error inside LoadFailed, holding the rejected status code and
  // response text.
  private data class InvalidResponseError(
    val statusCode: Int,
    val body: String
  ) : Throwable()

  public companion object {
    /**
     * The [ContentType]s that [HttpImageLoader] will include in
     * the `Accept` request header,
     * by default.
     */
    public val defaultContentTypes: List<ContentType> = listOf(
      ContentType.Image.PNG,
      ContentType.Image.JPEG,
      ContentType.Image.Any
    )

    private fun describeClose(): String = "close()"

    private fun HttpClientConfig<*>.configureClient(
      charset: Charset?,
      httpClientLogLevel: LogLevel
    ) {
      // Timeouts are always installed.
      install(HttpTimeout) {
        configureTimeouts()
      }

      // The plain-text plugin is installed only when a charset is supplied.
      if (charset != null) {
        install(HttpPlainText) {
          registerCharset(charset)
        }
      }

      install(Logging) {
        installLogging(logLevel = httpClientLogLevel)
      }
    }

    private fun HttpPlainText.Config.registerCharset(value: Charset) {
      register(value)
    }

    private fun HttpTimeout.HttpTimeoutCapabilityConfiguration.configureTimeouts() {
      // 100 seconds, so 100000 ms, used for the connect, socket and whole-request limits alike.
      val timeout = TimeUnit.SECONDS.toMillis(100)
      connectTimeoutMillis = timeout
      socketTimeoutMillis = timeout
      requestTimeoutMillis = timeout
    }

    private fun Logging.Config.installLogging(
      logLevel: LogLevel
    ) {
      // With the default LogLevel.ALL, every request and response, bodies included, goes through
      // HttpClientLogger.
      logger = HttpClientLogger()
      level = logLevel
    }
  }
}
