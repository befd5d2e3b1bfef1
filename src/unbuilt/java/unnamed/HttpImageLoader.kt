package unnamed

import java.util.concurrent.TimeUnit
import technology.cariad.cat.lcclog.Severity
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse

public class HttpImageLoader(
  httpClientEngine: HttpClientEngine = v3.create {},
  acceptedContentTypes: List<ContentType> = defaultContentTypes,
  httpClientLogLevel: LogLevel = LogLevel.ALL,
  httpClientConfig: gc? = null
) : ImageLoader {
  override fun close() {
    LogDispatcher.dispatch(
      LogRecord(
        "ImageCache",
        Severity.Verbose,
        { describeClose() },
        null,
        correctedClassFromThisDoNotUse(this),
        Thread.currentThread().name
      )
    )
    client.close()
  }

  private val client = HttpClient(
    engine = httpClientEngine,
    block = {
      configureClient(
        httpClientConfig = httpClientConfig,
        httpClientLogLevel = httpClientLogLevel
      )
    }
  )

  private val contentTypes: List<String> = acceptedContentTypes.map { it.toString() }

  override suspend fun fetchImage(url: String): Result<ImageResponse?> {
    val response: HttpResponse = client.prepareRequest(url) {
      // One Accept value is appended per accepted content type, in list order.
      headers.appendAll(HttpHeaders.Accept, contentTypes)
      method = HttpMethod.Get
    }.execute()

    // Any status other than 200, including other 2xx codes, becomes a failure carrying the status
    // code and the body decoded as text.
    if (response.status != HttpStatusCode.OK) {
      return Result.failure(
        ImageError.InvalidResponse(
          sourceUrl = url,
          throwable = InvalidResponseError(
            statusCode = response.status.value,
            body = String(response.bodyAsBytes())
          )
        )
      )
    }

    val imageData = response.bodyAsBytes()

    // An empty 200 body counts as success with no image, not as an error.
    if (imageData.isEmpty()) {
      return Result.success(null)
    }

    val expires = parseExpiry(response.headers)
    // Freshness is judged against the parsed expiry, so both fields of the response come from the
    // same headers.
    val fresh = response.headers.isFresh(now = expires)

    val success = ImageResponse(
      data = imageData,
      fresh = fresh,
      expires = expires
    )

    return Result.success(success)
  }

  private class HttpClientLogger : Logger {
    override fun log(message: String) {
      LogDispatcher.dispatch(
        LogRecord(
          "ImageCache",
          Severity.Verbose,
          { describeMessage(message = message) },
          null,
          correctedClassFromThisDoNotUse(this),
          Thread.currentThread().name
        )
      )
    }

    companion object {
      private fun describeMessage(message: String): String {
        // The client's message starts on its own line after the prefix.
        return "HttpImageLoader.HttpClient: ${System.lineSeparator()}${message}"
      }
    }
  }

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
      ContentType.c.b(),
      ContentType.c.c(),
      ContentType.c.a()
    )

    private fun describeClose(): String = "close()"

    private fun HttpClientConfig<*>.configureClient(
      httpClientConfig: gc?,
      httpClientLogLevel: LogLevel
    ) {
      install(HttpTimeout) {
        configureTimeouts()
      }

      // The serializer plugin is installed only when a config is supplied.
      if (httpClientConfig != null) {
        install(dc.m()) {
          registerSerializer(httpClientConfig)
        }
      }

      install(Logging) {
        installLogging(logLevel = httpClientLogLevel)
      }
    }

    private fun Zb.registerSerializer(value: gc) {
      a().add(value)
    }

    private fun HttpTimeoutConfig.configureTimeouts() {
      // 100 s = 100000 ms, applied alike to connecting, socket idle and the whole request.
      val timeout = TimeUnit.SECONDS.toMillis(100)
      connectTimeoutMillis = timeout
      socketTimeoutMillis = timeout
      requestTimeoutMillis = timeout
    }

    private fun LoggingConfig.installLogging(
      logLevel: LogLevel
    ) {
      logger = HttpClientLogger()
      level = logLevel
    }
  }
}
