/*
 * Helpers for an HTTP client that turn requests into curl commands and responses into multi-line
 * log text, check a response's content type and charset against what the request accepts, and wrap
 * the callback-based execute in suspend functions. describeResponse and curlCommand each build a
 * list of lines and join it. In curlCommand, explicit request headers are applied last, so they
 * override the default Accept and Content-Type values.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import technology.cariad.cat.utility.result.Failure

val LOGGER = LogModule("HTTPClient")

fun MutableList<String>.appendBody(body: ByteArray?, printBody: Boolean) {
    if (printBody) {
        if (body != null) {
            add("") // line break
            // Splits on the platform line separator, trims each piece and joins with no separator,
            // so a multi-line body is logged as a single line.
            add(String(body).split(System.lineSeparator()).joinToString("") {
                it.trim()
            })
        } else add("No body")
    } else {
        add("") // line break
        // When the body is hidden, only its size is logged, and a null body reads "0 bytes of
        // body".
        add("${body?.size ?: 0} bytes of body")
    }
}

fun contentTypeWithCharset(contentType: ContentType, charset: CharsetLabel?): String {
    // For example, a content type "application/json" with a charset whose raw value is "utf-8"
    // gives "application/json; charset=utf-8"; a null charset returns the bare value.
    return charset?.let {
        "${contentType.value}; charset=${it.rawValue}"
    } ?: contentType.value
}

fun describeResponse(response: HttpResponse, body: ByteArray?, printBody: Boolean, requestMethod: HttpMethod): String {
    val list = mutableListOf("${response.status.code} - ${requestMethod.value} ${response.url}")

    response.headers.forEach { (header, value) ->
        if (value != null) {
            list.add("-H '${header.rawValue}: $value'")
        }
    }

    list.appendBody(body, printBody)
    return list.joinToString(System.lineSeparator())
}

fun acceptsContentType(httpRequest: HttpRequest, contentType: String?): Boolean {
    // An empty accept list accepts any type, even null; otherwise a null type is rejected and
    // matching is exact, case-insensitive equality with no wildcard handling.
    return httpRequest.acceptedContentTypes.isEmpty() || contentType?.let {
        httpRequest.acceptedContentTypes.any { accepted ->
            accepted.value.equals(it, ignoreCase = true)
        }
    } ?: false
}


suspend fun HttpRequestClient.awaitError(httpRequest: Decoder2<*>) = when (val result = awaitResult(httpRequest)) {
    is Failure -> result.error
    else -> null
}

/**
 * Suspends until execute's callback fires; resuming the same continuation twice throws
 * IllegalStateException.
 */
suspend fun <R:Any> HttpRequestClient.awaitResult(httpRequest: Decoder2<R>) = suspendCoroutine { continuation ->
    execute(httpRequest, background) {
        continuation.resume(it)
    }
}

fun curlCommand(request: HttpRequest): String = with(request) {
        val list = mutableListOf("curl -X ${method.value} '${QueryStringBuilder.build(this)}'")
        // -L is added for every redirect policy except NO_REDIRECTION.
        list.add("-i ${if(followRedirects != RedirectPolicy.NO_REDIRECTION) "-L " else ""}--compressed")

        val map = mutableMapOf<Header, String?>(
                Header.accept to acceptedContentTypes.joinToString {it.value},
                Header.acceptCharset to acceptedCharset.rawValue
        )

        body?.let { bdy ->
            map[Header.contentType] = headers[Header.contentType] ?: contentTypeWithCharset(bdy.contentType, bdy.charset)
        }
        // Form encoding with non-empty parameters overwrites the body's content type set just
        // above.
        parameters?.let {params ->
            if(params.isNotEmpty() && parameterEncoding == RequestBodyType.URL_FORM) {
                map[Header.contentType] = contentTypeWithCharset(ContentType.formUrlEncoded, CharsetLabel.utf8)
            }
        }

        headers.forEach {
            map[it.key] = it.value
        }

        map.forEach {
            it.value?.let { value ->
                list.add("-H '${it.key.rawValue}: $value'")
            }
        }

        if(parameterEncoding == RequestBodyType.URL_FORM) {
            parameters?.run {
                if(isNotEmpty()) {
                    // Blank parts are dropped, so a pair ("q", null) becomes "q" rather than "q=".
                    val bodyParams = map {(name, value) ->
                        listOf(name, value ?: "").filter { it.isNotBlank() }.joinToString("=")
                    }

                    // Each single quote becomes '\'' so the value stays inside one shell-quoted
                    // string.
                    list.add("-d '${bodyParams.joinToString ("&") { it.replace("'","'\\''") }}'")
                }
            }
        } else {
            body?.also {bd ->
                val bdString = when(val charset = bd.charset) {
                    null -> bd.bytes.toString(Charsets.UTF_8)
                    CharsetLabel.utf8 -> bd.bytes.toString(charset.toJavaCharset())
                    else -> "<${bd.bytes.toHexString()}>"
                }.replace("'", "'\\''")

                list.add("-d '$bdString'")
            }
        }

        // A backslash, newline and tab between parts lets the command span several lines and still
        // paste into a shell.
        list.joinToString(" \\${System.lineSeparator()}\t")
    }

fun validateContentType(request: HttpRequest, response: HttpResponse): HttpError? {
    val body = response.body
    // Empty or absent bodies skip both checks.
    if (body != null && body.isNotEmpty()) {
        val responseContentType = response.contentType
        val type = responseContentType?.type
        if (!acceptsContentType(request, type)) {
            return HttpError.InvalidContentType("Invalid Content-Type: '$type' vs Accepted: '${request.acceptedContentTypes.joinToString { it.value }}'")
        }
        val acceptedCharset = request.acceptedCharset
        val charset = responseContentType?.charset
        // A charset mismatch counts only when the response declares a charset and the request does
        // not accept any charset; the comparison ignores case.
        if (charset != null && acceptedCharset != CharsetLabel.any && !acceptedCharset.rawValue.equals(charset, ignoreCase = true)) {
            return HttpError.InvalidContentType("Invalid Content-Type-Encoding: '$charset' vs Accepted: '${acceptedCharset.rawValue}'")
        }
    }
    return null
}

fun validateResponseSource(response: HttpResponse): HttpError? {
    var error: HttpError? = null
    // Only responses of type ResponseWithSource can fail this check.
    if (response is ResponseWithSource && response.source == null) {
        error = HttpError.MissingResponseSource("'responseSource' was expected but not available.")
    }
    return error
}
