/*
 * Models an authorization request that is turned into form fields for a token exchange. The only
 * concrete kind here is IdTokenRequest, which carries an ID token and a scope. toFormFields checks
 * the runtime type and builds a fixed three-entry map. IdTokenRequest supplies value equality,
 * hashing and a text form over its two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class AuthRequest {
    /**
     * Marker overload that only runs the no-argument constructor; IdTokenRequest reaches it
     * through super(null).
     */
    public AuthRequest(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public AuthRequest() {
    }

    public abstract String getScope();

    /**
     * Only IdTokenRequest is handled, and any other subclass throws NoWhenBranchMatchedException.
     * The map sends grant_type to the constant "id_token", token to the stored ID token and scope
     * to getScope(), e.g. idToken "abc" with scope "openid" gives {grant_type=id_token, token=abc,
     * scope=openid}.
     */
    public final Map toFormFields() {
        if (!(this instanceof IdTokenRequest)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to("grant_type", "id_token"),
                kotlin.TuplesKt.to("token", ((IdTokenRequest) this).getIdToken()),
                kotlin.TuplesKt.to("scope", this.getScope()));
    }

    public static final class IdTokenRequest extends AuthRequest {
        public final String idToken;
        public final String scope;

        public IdTokenRequest(String idToken, String scope) {
            super(null);
            // Both checks run before any field is assigned, so a null argument aborts construction
            // with an exception.
            Intrinsics.checkNotNullParameter(idToken, "idToken");
            Intrinsics.checkNotNullParameter(scope, "scope");
            this.idToken = idToken;
            this.scope = scope;
        }

        @Override
        public String getScope() {
            return this.scope;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof IdTokenRequest)) {
                return false;
            }
            object = (IdTokenRequest) object;
            if (!Intrinsics.areEqual(this.idToken, ((IdTokenRequest) object).idToken)) {
                return false;
            }
            return Intrinsics.areEqual(this.getScope(), ((IdTokenRequest) object).getScope());
        }

        public final String getIdToken() {
            return this.idToken;
        }

        public int hashCode() {
            // Uses the same two fields that equals compares, so equal requests hash alike; e.g.
            // field hashes 3 and 5 give 3*31+5 = 98.
            return this.idToken.hashCode() * 31 + this.getScope().hashCode();
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("IdToken(idToken=");
            stringBuilder.append(this.idToken);
            stringBuilder.append(", scope=");
            stringBuilder.append(this.getScope());
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }
}
