/*
 * Builds an nF1 from a kk0's c(), d() and e(), plus a value derived from e().
 */
@file:JvmName("mF1")

package unnamed

suspend fun a(response: kk0): nF1 {
    val responseBody = response.e().b().j()
    val responseBytes = responseBody.a()
    return nF1(response.c(), response.d(), response.e(), responseBytes)
}
