/*
 * Sends a list of parameters as a URL-form body to a base URI and reads a successful reply as a
 * JSON-backed TokenResponse. The headers come in as an argument to buildRequest, so this class
 * never chooses them itself. Error payloads go through parseError into parseErrorPayload. There,
 * two expired-token cases become a failure with a message, and every other error falls back to the
 * base class's default handling.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import io.ktor.http.HttpMethod;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;

public final class TokenRequest extends IdentityKitRequest<TokenResponse> {
    public final Uri baseUrl;
    /**
     * Name/value entries that buildRequest places, unchanged, into the form body.
     */
    public final List parameters;
    public TokenRequest.HeaderProvider headerProvider;

    public TokenRequest(IdentityKitConnector connector, Uri baseURL, List parameters, TokenRequest.HeaderProvider headerProvider) {
        super(connector);
        Intrinsics.checkNotNullParameter(connector, "connector");
        Intrinsics.checkNotNullParameter(baseURL, "baseURL");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.baseUrl = baseURL;
        this.parameters = parameters;
        this.headerProvider = headerProvider;
    }

    @Override
    public String getRequestName() {
        return "IdentityKitConnector.Token";
    }

    @Override
    public RequestOutcome parseError(Object payload) {
        // The payload is cast to ErrorPayload, so a payload of any other type throws
        // ClassCastException here.
        return parseErrorPayload((ErrorPayload) payload);
    }

    @Override
    public HttpRequest buildRequest(Map headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Parameters are sent as a URL-form body (a POST, as a token endpoint takes), and the caller supplies every header.
        return new HttpRequest(HttpMethod.Companion.getPost(), this.baseUrl, null, this.parameters, BodyEncoding.URL_FORM, headers, null, java.util.Collections.singleton(ContentType.Companion.getDefault()), CharsetLabel.utf8(), RedirectPolicy.FOLLOW_REDIRECTION, true, false, false);
    }

    public HttpResult parseErrorPayload(ErrorPayload errorPayloadType) {
        Intrinsics.checkNotNullParameter(errorPayloadType, "errorPayloadType");
        // Only two status and code pairs become a Failure: 400 with "invalid_grant", and 401 with
        // "invalid_token". For example, 401 with "invalid_token" gives the message "Received
        // expired token error code = invalid_token.". A mismatched pair such as 400 with
        // "invalid_token" goes to parseErrorDefault.
        return Intrinsics.areEqual(errorPayloadType.getStatus(), HttpStatus.BadRequest) && Intrinsics.areEqual(errorPayloadType.getErrorCode(), "invalid_grant") || Intrinsics.areEqual(errorPayloadType.getStatus(), HttpStatus.Unauthorized) && Intrinsics.areEqual(errorPayloadType.getErrorCode(), "invalid_token") ? new HttpResult.Failure(ContextUtilsKt.withMessage(this.getContext(), "Received expired token error code = " + errorPayloadType.getErrorCode() + ".")) : super.parseErrorDefault(errorPayloadType);
    }

    @Override
    public TokenResponse parseResponse(HttpResponse httpResponse) throws JSONException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        // The reply body must parse as a JSON object, or the JSONException declared here
        // propagates to the caller.
        return new TokenResponse(httpResponse.asJsonObject());
    }

    public abstract static class HeaderProvider {
        public abstract Map getHeaders();
    }
}
