/*
 * Wraps a single Signature keypair and converts it to and from a JSONObject under the key
 * "keypair", logging a debug message in each direction. Companion.fromJson reads the nested object
 * through Signature's own parser and builds the pair, while serialize writes it back with
 * JsonWriters. Equality and the hash code depend on the keypair alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalKeyPair implements JsonSerializable {
    public final Signature keypair;
    public static final Companion COMPANION = new Companion(null);
    public static final int STABILITY = 8;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the debug text for fromJson from the string form of the parsed keypair.
         */
        public static final Object deserializeMessage(JSONObject jsonObject, Signature keypair) {
            return "VWRLocalKeyPair:deserialize(): -> keypair=" + keypair;
        }

        public final LocalKeyPair fromJson(JSONObject jsonObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            Signature keypair = Signature.Companion.fromJson(JsonUtils.getJSONObject(jsonObject, "keypair"));
            // The message is built inside a lambda, so the string concatenation only runs when
            // AppLogger invokes it.
            AppLogger.debug(() -> deserializeMessage(jsonObject, keypair));
            return new LocalKeyPair(keypair);
        }
    }

    public LocalKeyPair(Signature keypair) {
        // The keypair is null-checked at construction, so getKeypair, equals, hashCode and
        // toString can use it without further checks.
        Intrinsics.checkNotNullParameter(keypair, "keypair");
        this.keypair = keypair;
    }

    public static final Object serializeMessage(LocalKeyPair localKeyPair, JSONObject jsonObject) {
        return "VWRLocalKeyPair:serialize(): with keypair=" + localKeyPair.keypair;
    }

    public final Signature getKeypair() {
        return this.keypair;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalKeyPair)) {
            return false;
        }
        LocalKeyPair other = (LocalKeyPair) obj;
        // Two pairs are equal exactly when their keypairs are equal, which matches hashCode using
        // only the keypair's hash.
        return Intrinsics.areEqual(this.keypair, other.keypair);
    }

    @Override
    public int hashCode() {
        return this.keypair.hashCode();
    }

    @Override
    public JSONObject serialize() {
        JSONObject jsonObject = JsonWriters.put(new JSONObject(), this.keypair, "keypair");
        AppLogger.debug(() -> serializeMessage(this, jsonObject));
        return jsonObject;
    }

    @Override
    public String toString() {
        return "VWRLocalKeyPair(keypair=" + this.keypair + ")";
    }
}
