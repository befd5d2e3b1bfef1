package unnamed;

public final class BearerAuthProvider implements AuthProvider, HttpClientConfig {

    public final String authorization;

    public BearerAuthProvider(String bearer) {
        Intrinsics.checkNotNullParameter(bearer, "bearer");
        this.authorization = bearer;
    }

    public BearerAuthProvider(AccessToken accessToken) {
        this("Bearer " + checkAccessToken(accessToken).getToken());
    }

    private static AccessToken checkAccessToken(AccessToken accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        return accessToken;
    }

    @Override
    public boolean accepts(Auth auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        return true;
    }

    @Override
    public Object handleResponse(ResponseHolder response, Continuation continuation) {
        return HttpClientConfig.DefaultImpls.handleResponse(this, response, continuation);
    }

    @Override
    public Object prepareRequest(RequestBuilder request, Auth auth, Continuation continuation) {
        if (request.getHeaders().contains(Log2.INSTANCE.getAuthorizationHeader())) {
            request.getHeaders().remove(Log2.INSTANCE.getAuthorizationHeader());
        }
        TextInputBase headers = request.getHeaders();
        headers.set(Log2.INSTANCE.getAuthorizationHeader(), authorization);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public boolean canHandle(RequestBuilder request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return true;
    }

    @Override
    public void refreshToken(Function1 completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.invoke(new LoginResult.Authorized(new ByteInput.Headers(
                MapsKt.mapOf(TuplesKt.to(new Header("Authorization"), authorization)))));
    }
}
