package unnamed;

/**
 * Login outcome: Authorized carries a ByteInput, Failed carries a LoginError.
 */
public abstract class LoginResult {

    public LoginResult() {
    }

    public static final class Authorized extends LoginResult {
        public final ByteInput authorization;

        public Authorized(ByteInput authorization) {
            super(null);
            Intrinsics.h(authorization, "authorization");
            this.authorization = authorization;
        }

        public final ByteInput getAuthorization() {
            return this.authorization;
        }
    }

    public static final class Failed extends LoginResult {
        public final LoginError error;

        public Failed(LoginError error) {
            super(null);
            Intrinsics.h(error, "error");
            this.error = error;
        }

        public final LoginError getError() {
            return this.error;
        }
    }

    /**
     * Reached from the subclasses through super(null). The marker is ignored.
     */
    public LoginResult(ConstructorMarker constructorMarker) {
        this();
    }
}
