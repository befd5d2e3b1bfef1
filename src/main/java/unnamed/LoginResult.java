/*
 * Two final subclasses of an abstract base carry the outcome; each stores one final field, checked
 * for null once in its constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login outcome: Authorized carries a AuthCredentials, Failed carries a SdkError.
 */
public abstract class LoginResult {

    public LoginResult() {
    }

    public static final class Authorized extends LoginResult {
        public final AuthCredentials authorization;

        public Authorized(AuthCredentials authorization) {
            // super(null) reaches the DefaultConstructorMarker constructor, which only chains to
            // the no-argument one.
            super(null);
            // A null authorization throws here, so getAuthorization never returns null; Failed
            // checks its error the same way.
            Intrinsics.checkNotNullParameter(authorization, "authorization");
            this.authorization = authorization;
        }

        public final AuthCredentials getAuthorization() {
            return this.authorization;
        }
    }

    public static final class Failed extends LoginResult {
        public final SdkError error;

        public Failed(SdkError error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final SdkError getError() {
            return this.error;
        }
    }

    public LoginResult(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
