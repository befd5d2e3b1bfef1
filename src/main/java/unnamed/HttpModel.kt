package unnamed

import android.net.Uri

/** A media type of a request or response body, such as application/json. */
data class ContentType(val rawValue: String) {
    override fun toString(): String = rawValue

    companion object {
        fun json(): ContentType = ContentType("application/json")

        fun formUrlEncoded(): ContentType = ContentType("application/x-www-form-urlencoded")

        /** What a request accepts unless it says otherwise: the backend's JSON. */
        val default: ContentType = json()

        /** Any media type (LoadDdaDataRequest accepts it beside its own). */
        val any: ContentType = ContentType("*/*")
    }
}

/** The media type and charset of a Content-Type header. */
data class ContentTypeHeader(val mimeType: String, val charset: String?)

/** The body of an HttpRequest. */
interface RequestBody {
    val contentType: ContentType
    val charset: CharsetLabel
    val bytes: ByteArray
}

/** How an HttpRequest's parameters are sent: in the URL's query or as a form body. */
enum class BodyEncoding { URL, URL_FORM }

/** One parameter of an HttpRequest. */
data class FormPair(val name: String, val value: String?)

object QueryStringBuilder {
    @JvmStatic
    fun toParameterList(parameters: Map<String, String?>): List<FormPair> = parameters.map { (name, value) -> FormPair(name, value) }

    /** The request's parameters as a URL query, each name and value encoded. */
    @JvmStatic
    fun buildQuery(httpRequest: HttpRequest): String = (httpRequest.parameters as List<FormPair>?).orEmpty()
        .joinToString("&", prefix = "?") { Uri.encode(it.name) + "=" + Uri.encode(it.value.orEmpty()) }
}

/** Whether the HTTP client follows a redirect that the server proposes (RedirectInterceptor). */
enum class RedirectPolicy { FOLLOW_REDIRECTION, NO_REDIRECTION, FOLLOW_PROTOCOL_REDIRECTION }

/** An answer whose body is not what the request expects. */
class ResponseException(val response: HttpResponse, message: String) : Exception(message)
