package unnamed

/** A media type of a request or response body, such as application/json. */
data class ContentType(val rawValue: String) {
    override fun toString(): String = rawValue

    companion object {
        fun json(): ContentType = ContentType("application/json")

        /** What a request accepts unless it says otherwise: the backend's JSON. */
        val default: ContentType = json()
    }
}

/** The media type and charset of a Content-Type header. */
data class ContentTypeHeader(val mimeType: String, val charset: String?)

/** The body of an HttpRequest. */
interface RequestBody {
    val contentType: ContentType
    val charset: Charset2
    val bytes: ByteArray
}

/** How an HttpRequest's parameters are sent: in the URL's query. */
enum class BodyEncoding { URL }

/** Whether the HTTP client follows a redirect that the server proposes (RedirectInterceptor). */
enum class RedirectPolicy { FOLLOW_REDIRECTION, NO_REDIRECTION, FOLLOW_PROTOCOL_REDIRECTION }

/** An answer whose body is not what the request expects. */
class ResponseException(val response: HttpResponse, message: String) : Exception(message)
