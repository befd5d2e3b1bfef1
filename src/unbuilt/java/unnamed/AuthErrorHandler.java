/*
 * Decoder2 implementation for authentication errors in which most interface methods defer to
 * Decoder2.DefaultImpls. An HttpResponse is wrapped as an ErrorPayload, convertError casts that
 * payload and hands it to toErrorResult, and transport failures become AuthError.HttpFailure. The
 * MbbAuthClient is stored and exposed through its getter.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;

public abstract class AuthErrorHandler implements Decoder2 {
    public final MbbAuthClient authenticationManager;
    public final Class errorResultType = AuthError.class;

    @Override
    public boolean matchesStatus(HttpStatus status) {
        return Decoder2.DefaultImpls.matchesStatus(this, status);
    }

    @Override
    public HttpRequest parse(ByteInput input) throws DecodeException {
        return Decoder2.DefaultImpls.parse(this, input);
    }

    @Override
    public ErrorPayload parseErrorPayload(HttpResponse httpResponse) throws JSONException {
        Checks.requireParameter(httpResponse, "httpResponse");
        return new ErrorPayload(httpResponse);
    }

    public AuthError toErrorResult(ErrorPayload errorPayloadType) {
        Checks.requireParameter(errorPayloadType, "errorPayloadType");
        // Only a badRequest status whose error field is exactly "invalid_grant" becomes
        // InvalidGrant, with details built from the metadata and the payload. Any other payload
        // yields null; for example, badRequest with "invalid_request" gives null.
        return Checks.areEqual(errorPayloadType.getStatus(), HttpStatus.Companion.badRequest()) && Checks.areEqual("invalid_grant", errorPayloadType.getError()) ? new AuthError.InvalidGrant(AuthErrorDetails.from(getMetadata(), errorPayloadType)) : null;
    }

    public AuthErrorHandler(MbbAuthClient authenticationManager) {
        Checks.requireParameter(authenticationManager, "authenticationManager");
        this.authenticationManager = authenticationManager;
    }

    @Override
    public Class getErrorResultType() {
        return this.errorResultType;
    }

    @Override
    public HttpStatus[] getStatuses() {
        return Decoder2.DefaultImpls.getStatuses(this);
    }

    @Override
    public RequestError convertError(Object errorPayloadType) {
        // The cast expects an ErrorPayload; any other type throws ClassCastException.
        return toErrorResult((ErrorPayload) errorPayloadType);
    }

    @Override
    public ErrorContext getMetadata() {
        return Decoder2.DefaultImpls.getMetadata(this);
    }

    @Override
    public AuthError fromHttpError(HttpError httpError) {
        Checks.requireParameter(httpError, "httpError");
        return new AuthError.HttpFailure(httpError);
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) throws DecodeException {
        return Decoder2.DefaultImpls.buildRequest(this, authorizationHeaders);
    }

    public final MbbAuthClient getAuthenticationManager() {
        return this.authenticationManager;
    }
}
