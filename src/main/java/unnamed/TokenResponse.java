/*
 * Holds the three tokens of a token response: an access token, an optional refresh token and an ID
 * token. The JSON constructor parses each part and delegates to the main constructor, which
 * rejects a null access or ID token but accepts a null refresh token. equals, hashCode and
 * toString cover all three fields, so two responses with equal tokens compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse {
    public final AccessToken accessToken;
    public final Token refreshToken;
    public final Token idToken;

    public TokenResponse(final AccessToken accessToken, final Token refreshToken, final Token idToken) {
        super();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
    }

    public TokenResponse(final JSONObject jsonObject) throws JSONException {
        // The access token is built from the whole object, the refresh token comes from
        // Tokens.optToken under "refresh_token", and the ID token wraps the "id_token" string from
        // JsonUtils.getString; the null check on jsonObject runs only after this delegation has
        // already used it.
        this(new AccessToken(jsonObject), Tokens.optToken(jsonObject, "refresh_token"), new Token(JsonUtils.getString(jsonObject, "id_token")));
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
    }

    public final AccessToken getAccessToken() {
        return this.accessToken;
    }

    public final Token getIdToken() {
        return this.idToken;
    }

    public final Token getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenResponse)) {
            return false;
        }
        final TokenResponse tokenResponse = (TokenResponse)o;
        // Intrinsics.areEqual treats two nulls as equal, so two responses that both lack a refresh
        // token can still match.
        return Intrinsics.areEqual(this.accessToken, tokenResponse.accessToken) && Intrinsics.areEqual(this.refreshToken, tokenResponse.refreshToken) && Intrinsics.areEqual(this.idToken, tokenResponse.idToken);
    }

    @Override
    public int hashCode() {
        final int hashCode = this.accessToken.hashCode();
        final Token refreshToken = this.refreshToken;
        int hashCode2 = 0;
        // A missing refresh token contributes 0; with access and ID hash codes 1 and 2, the result
        // is (1 * 31 + 0) * 31 + 2 = 963.
        if (refreshToken == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = refreshToken.hashCode();
        }
        return (hashCode * 31 + hashCode2) * 31 + this.idToken.hashCode();
    }

    @Override
    public String toString() {
        final AccessToken accessToken = this.accessToken;
        final Token refreshToken = this.refreshToken;
        final Token idToken = this.idToken;
        final StringBuilder sb = new StringBuilder();
        sb.append("TokenResponse(accessToken=");
        sb.append(accessToken);
        sb.append(", refreshToken=");
        sb.append(refreshToken);
        sb.append(", idToken=");
        sb.append(idToken);
        sb.append(")");
        return sb.toString();
    }
}
