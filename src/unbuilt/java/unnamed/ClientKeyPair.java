/*
 * Value object tying a client id and a user id to a key pair, with JSON conversion in both
 * directions under the keys clientID, userID and keypair. Companion.fromJson reads the two strings
 * and hands the nested keypair object to a KeyPairProvider. serialize writes the key pair through
 * JsonWriter.putKeyPair, so the provider and the writer must agree on that nested format.
 */
package unnamed;

import org.json.JSONObject;

public final class ClientKeyPair implements JsonSerializable {
    public static final Companion Companion = new Companion(null);
    public final String clientID;
    public final KeyPair keypair;
    public final String userID;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final ClientKeyPair fromJson(KeyPairProvider keyPairProvider, JSONObject jsonObject) {
            // Argument order matters: clientID comes first and userID second, matching the
            // constructor rather than the JSON layout.
            return new ClientKeyPair(JsonObjectExtensionsKt.getString(jsonObject, "clientID"), JsonObjectExtensionsKt.getString(jsonObject, "userID"), keyPairProvider.fromJson(JsonObjectExtensionsKt.getJSONObject(jsonObject, "keypair")));
        }
    }

    public ClientKeyPair(String clientID, String userID, KeyPair keypair) {
        this.clientID = clientID;
        this.userID = userID;
        this.keypair = keypair;
    }

    public boolean equals(Object other) {
        // Identity returns true immediately; otherwise the other object must be a ClientKeyPair
        // and all three fields must match.
        if (this != other) {
            if (other instanceof ClientKeyPair) {
                ClientKeyPair clientKeyPair = (ClientKeyPair) other;
                if (!Intrinsics.areEqual(this.clientID, clientKeyPair.clientID) || !Intrinsics.areEqual(this.userID, clientKeyPair.userID) || !Intrinsics.areEqual(this.keypair, clientKeyPair.keypair)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final String getClientID() {
        return this.clientID;
    }

    public final KeyPair getKeypair() {
        return this.keypair;
    }

    public final String getUserID() {
        return this.userID;
    }

    public int hashCode() {
        // Standard 31-multiplier combination of the same three fields equals uses, so equal
        // objects get equal hashes.
        return (((this.clientID.hashCode() * 31) + this.userID.hashCode()) * 31) + this.keypair.hashCode();
    }

    @Override
    public JSONObject serialize() {
        // Each put takes the value before its key name, and the calls chain on the same
        // JSONObject.
        return JsonWriter.putKeyPair(JsonWriter.put(JsonWriter.put(new JSONObject(), this.clientID, "clientID"), this.userID, "userID"), this.keypair, "keypair");
    }

    public String toString() {
        return "ClientKeyPair(clientID=" + this.clientID + ", userID=" + this.userID + ", keypair=" + this.keypair + ")";
    }
}
