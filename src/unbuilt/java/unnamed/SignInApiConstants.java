/*
 * Holds the sign-in API definitions: a public and an internal ClientFactory, each built from its
 * own builder and key, plus the profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApiConstants {
    public static final ClientFactory.Key CLIENT_KEY = new ClientFactory.Key();
    public static final ClientFactory.Key INTERNAL_CLIENT_KEY = new ClientFactory.Key();
    public static final ClientFactory.Builder CLIENT_BUILDER = new ClientBuilder();
    public static final ClientFactory.Builder INTERNAL_CLIENT_BUILDER = new InternalClientBuilder();
    public static final Scope SCOPE_PROFILE = new Scope("profile");
    public static final Scope SCOPE_EMAIL = new Scope("email");
    /**
     * Keys and builders are declared above, and static fields start in textual order, so they
     * exist before these factories use them.
     */
    public static final ClientFactory API = new ClientFactory("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final ClientFactory INTERNAL_API = new ClientFactory("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
