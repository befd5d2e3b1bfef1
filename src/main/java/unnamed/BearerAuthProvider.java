/*
 * Supplies one fixed Authorization header value to two interfaces: the app's own AuthProvider,
 * through fetchToken, and the Ktor client auth plugin, through addRequestHeaders. The value is
 * final, so every request and every challenge gets the same header.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;
import io.ktor.http.auth.HttpAuthHeader;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BearerAuthProvider implements AuthProvider, io.ktor.client.plugins.auth.AuthProvider {

    /**
     * Full header value with the scheme included; the AccessToken constructor builds it as "Bearer
     * " plus the token value, so token abc gives "Bearer abc".
     */
    public final String authorization;

    public BearerAuthProvider(String bearer) {
        Intrinsics.checkNotNullParameter(bearer, "bearer");
        this.authorization = bearer;
    }

    public BearerAuthProvider(AccessToken accessToken) {
        this("Bearer " + checkAccessToken(accessToken).getValue());
    }

    /**
     * Null-checks the token inside the this(...) argument, because no statement may run before the
     * delegating constructor call.
     */
    private static AccessToken checkAccessToken(AccessToken accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        return accessToken;
    }

    @Override
    public boolean isApplicable(HttpAuthHeader auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        // Accepts any challenge scheme, so the plugin picks this provider whatever the server asks
        // for.
        return true;
    }

    @Override
    public Object refreshToken(HttpResponse response, Continuation continuation) {
        return io.ktor.client.plugins.auth.AuthProvider.DefaultImpls.refreshToken(this, response, continuation);
    }

    @Override
    public Object addRequestHeaders(HttpRequestBuilder request, HttpAuthHeader auth, Continuation continuation) {
        // Any Authorization header already on the request is dropped, so only this provider's
        // value is sent.
        if (request.getHeaders().contains(HttpHeaders.INSTANCE.getAuthorization())) {
            request.getHeaders().remove(HttpHeaders.INSTANCE.getAuthorization());
        }
        HeadersBuilder headers = request.getHeaders();
        headers.set(HttpHeaders.INSTANCE.getAuthorization(), authorization);
        return Unit.INSTANCE;
    }

    @Override
    public boolean sendWithoutRequest(HttpRequestBuilder request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Returning true makes the Ktor plugin attach the header up front instead of waiting for a
        // 401 challenge.
        return true;
    }

    @Override
    public boolean getSendWithoutRequest() {
        return true;
    }

    @Override
    public void fetchToken(Function1 completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Calls completion at once, on the calling thread, with an Authorized result holding a
        // one-entry header map.
        completion.invoke(new LoginResult.Authorized(new AuthCredentials.Headers(
                MapsKt.mapOf(kotlin.TuplesKt.to(HttpHeaders.INSTANCE.getAuthorization(), authorization)))));
    }
}
