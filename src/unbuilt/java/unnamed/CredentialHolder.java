/*
 * Exposes a holder's configuration, auth state, service config and extras; the nested resolver
 * derives an AuthState from the holder's token.
 */
package unnamed;

import java.util.Map;

public interface CredentialHolder {
    AuthRequest2 getConfiguration();

    AuthState getAuthState();

    SourceElement getServiceConfig();

    Map getExtras();

    public abstract class RefreshTokenResolver {
        /**
         * Returns null when getAuthToken returns null or TokenChecks.isInvalid flags the token;
         * otherwise it converts the token with TokenUtils.toAuthState.
         */
        public static AuthState resolveAuthState(CredentialHolder holder) {
            AuthToken token = TokenUtils.getAuthToken(holder);
            AuthState authState = null;
            if (token != null) {
                if (TokenChecks.isInvalid(token)) {
                    token = null;
                }
                if (token != null) {
                    authState = TokenUtils.toAuthState(token);
                }
            }
            return authState;
        }
    }
}
