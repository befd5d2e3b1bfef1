// The vehicle picture service's request as VehicleImageStore makes it, and the client that sends it
// (CoreModule's NetworkClient).
package unnamed

import android.content.Context
import android.net.Uri
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Hands out the app's HTTP client for the picture service. */
class HttpClientProvider(context: Context) {
    private val client by lazy {
        HttpClient(
            OkHttpClientFactory.instance.buildClient(
                context, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS,
                true, false, "vehicle-images", 1, null, null, null, false, RedirectInterceptor(),
            ),
        )
    }

    fun clientFlow(): Flow<HttpClient> = flowOf(client)
}

/** The pictures of one vehicle in one size; the provider authorizes the request. */
class VehicleImageRequest(
    val uri: Uri,
    val id: String,
    val type: ImageOptions,
    val authenticationProvider: AuthProvider,
)

/** One picture of the answer: its kind (such as "car_34view") and address. */
class VehicleImage(private val key: String, private val url: String) {
    fun key() = key

    fun url() = url
}

/** The pictures the service answered with, or why there are none. */
class VehicleImagesResponse(private val images: Result<List<VehicleImage>>) {
    fun toKotlinResult() = images
}

suspend fun HttpClient.call(request: VehicleImageRequest): VehicleImagesResponse = withContext(Dispatchers.IO) {
    VehicleImagesResponse(
        runCatching {
            val authorization = HttpRequestBuilder().also { request.authenticationProvider.addRequestHeaders(it, null) }
                .headers[HttpHeaders.Authorization]
            val url = request.uri.buildUpon().appendPath(request.id).appendQueryParameter("size", request.type.identifier()).build()
            val response = send(
                HttpRequest(
                    HttpMethod.Get, url, null, null, BodyEncoding.URL, listOfNotNull(authorization?.let { Header.Authorization to it }).toMap(),
                    null, setOf(ContentType.default), CharsetLabel.utf8(), RedirectPolicy.NO_REDIRECTION, false, false, false,
                ),
            )
            check(response.status == HttpStatus.OK) { "Vehicle images: ${response.status}" }
            response.dataAsJsonObject(Json).getValue("data").jsonArray.map {
                VehicleImage(it.jsonObject.getValue("key").jsonPrimitive.content, it.jsonObject.getValue("url").jsonPrimitive.content)
            }
        },
    )
}
