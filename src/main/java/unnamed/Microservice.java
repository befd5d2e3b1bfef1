/*
 * Wraps a raw string naming a microservice and provides two predefined instances, customerProfile
 * and documentConsent. Equality and hash use rawValue alone, so any instance built from the same
 * string equals the matching constant.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Microservice {
    public static final Companion Companion;
    /**
     * The single value. It never holds null, because the constructor rejects null.
     */
    public final String rawValue;
    public static final Microservice customerProfile;
    public static final Microservice documentConsent;

    static {
        Companion = new Companion(null);
        // The constants are created in the static initializer after Companion, so both getters and
        // the Companion forwarders see them set.
        customerProfile = new Microservice("customerProfile");
        documentConsent = new Microservice("documentConsent");
    }

    public Microservice(String rawValue) {
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        this.rawValue = rawValue;
    }

    public static final Microservice getCustomerProfile() {
        return Microservice.customerProfile;
    }

    public static final Microservice getDocumentConsent() {
        return Microservice.documentConsent;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Microservice)) {
            return false;
        }

        // Only rawValue is compared, which keeps equals consistent with hashCode at 306.
        if(!Intrinsics.areEqual(this.rawValue, ((Microservice)other).rawValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.rawValue.hashCode();
    }

    @Override
    public String toString() {
        return "Microservice(rawValue=" + this.rawValue + ")";
    }

    /**
     * Instance-side access to the two constants. Both getters forward to the static getters.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Microservice getCustomerProfile() {
            return Microservice.getCustomerProfile();
        }

        public final Microservice getDocumentConsent() {
            return Microservice.getDocumentConsent();
        }
    }

}
