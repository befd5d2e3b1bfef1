/*
 * Holds an identifier string, two required and four optional byte arrays of key material, beacon
 * data and a revision number, and converts them to and from JSON. Byte arrays are compared and
 * hashed by content. serialize writes them as Base64, and the companion's instantiate rebuilds
 * them, also accepting an alternate key for the transceiver secret. toString shows every array as
 * hex, and a missing optional array shows as null.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Of the six byte arrays, only publicKey and symmetricTransceiverSecret are non-null; the four
 * infotainment and STS arrays may be absent.
 */
public class BleInformation(
    public val vin: String,
    public val publicKey: ByteArray,
    public val symmetricTransceiverSecret: ByteArray,
    public val symmetricTransceiverSecretInfotainment: ByteArray?,
    public val infotainmentPublicKey: ByteArray?,
    public val conModMobileDeviceSTS: ByteArray?,
    public val infotainmentMobileDeviceSTS: ByteArray?,
    public val beaconInformation: BeaconInformation,
    public val revision: Int,
) : JsonSerializable {
    /**
     * Arrays are compared by content, not by identity, so two instances decoded separately from
     * the same JSON are equal. The class check returns false for null and for subclasses before
     * the cast runs.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleInformation

        return when {
            vin != other.vin -> false
            publicKey.contentEquals(other.publicKey).not() -> false
            symmetricTransceiverSecret.contentEquals(other.symmetricTransceiverSecret).not() -> false
            // contentEquals on nullable arrays counts two nulls as equal, and a null against a
            // non-null array as unequal.
            symmetricTransceiverSecretInfotainment.contentEquals(other.symmetricTransceiverSecretInfotainment).not() -> false
            infotainmentPublicKey.contentEquals(other.infotainmentPublicKey).not() -> false
            conModMobileDeviceSTS.contentEquals(other.conModMobileDeviceSTS).not() -> false
            infotainmentMobileDeviceSTS.contentEquals(other.infotainmentMobileDeviceSTS).not() -> false
            beaconInformation != other.beaconInformation -> false
            revision != other.revision -> false
            else -> true
        }
    }

    /**
     * Combines the same nine fields that equals compares, in the same order, so equal instances
     * always get the same hash; a null array adds 0 through contentHashCode. Example: two
     * instances that differ only in revision, 1 against 2, get hashes exactly 1 apart, even after
     * Int overflow.
     */
    public override fun hashCode(): Int {
        var result = vin.hashCode()
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + symmetricTransceiverSecret.contentHashCode()
        result = 31 * result + symmetricTransceiverSecretInfotainment.contentHashCode()
        result = 31 * result + infotainmentPublicKey.contentHashCode()
        result = 31 * result + conModMobileDeviceSTS.contentHashCode()
        result = 31 * result + infotainmentMobileDeviceSTS.contentHashCode()
        result = 31 * result + beaconInformation.hashCode()
        result = 31 * result + revision
        return result
    }

    /**
     * Each put call takes the value first and the key second. Only the key
     * symmetricTransceiverSecret is written, so when instantiate reads this output it uses its
     * fallback branch for that field.
     */
    public override fun serialize(): JSONObject {
        return JSONObject()
            .putString(vin, "vin")
            .putBase64Bytes(publicKey, key = "publicKey")
            .putBase64Bytes(symmetricTransceiverSecret, key = "symmetricTransceiverSecret")
            .putBase64Bytes(symmetricTransceiverSecretInfotainment, key = "symmetricTransceiverSecretInfotainment")
            .putBase64Bytes(infotainmentPublicKey, key = "infotainmentPublicKey")
            .putBase64Bytes(conModMobileDeviceSTS, key = "conModMobileDeviceSTS")
            .putBase64Bytes(infotainmentMobileDeviceSTS, key = "infotainmentMobileDeviceSTS")
            .putSerializable(beaconInformation, "beaconInformation")
            .putInt(revision, "revision")
    }

    /**
     * Copies each field into a local and turns arrays into hex before building the text. The
     * prefix reads BLEInformation, which is not exactly the class name.
     */
    public override fun toString(): String {
        val vin = vin
        val publicKey = publicKey.toHexString()
        val symmetricTransceiverSecret = symmetricTransceiverSecret.toHexString()
        val symmetricTransceiverSecretInfotainment = symmetricTransceiverSecretInfotainment?.toHexString()
        val infotainmentPublicKey = infotainmentPublicKey?.toHexString()
        val conModMobileDeviceSTS = conModMobileDeviceSTS?.toHexString()
        val infotainmentMobileDeviceSTS = infotainmentMobileDeviceSTS?.toHexString()
        val beaconInformation = beaconInformation
        val revision = revision

        return (
                "BLEInformation(" +
                        "vin='${vin}', " +
                        "publicKey=${publicKey}, " +
                        "symmetricTransceiverSecret=${symmetricTransceiverSecret}, " +
                        "symmetricTransceiverSecretInfotainment=${symmetricTransceiverSecretInfotainment}, " +
                        "infotainmentPublicKey=${infotainmentPublicKey}, " +
                        "conModMobileDeviceSTS=${conModMobileDeviceSTS}, " +
                        "infotainmentMobileDeviceSTS=${infotainmentMobileDeviceSTS}, " +
                        "beaconInformation=${beaconInformation}, " +
                        "revision=${revision}" +
                ")"
                )
    }

    public companion object : Instantiator<BleInformation> {
        @Throws(JSONException::class)
        override fun instantiate(jsonObject: JSONObject): BleInformation {
            // vin, publicKey, beaconInformation and revision are read with the required getters.
            // The four nullable arrays use the optional getters, so they stay null when their keys
            // are missing.
            return BleInformation(
                vin = jsonObject.getStringValue("vin"),
                publicKey = jsonObject.getBase64Bytes("publicKey"),
                // sharedTransceiverSecret takes precedence over symmetricTransceiverSecret
                symmetricTransceiverSecret = jsonObject.getOptionalBase64Bytes("sharedTransceiverSecret")
                    ?: jsonObject.getBase64Bytes("symmetricTransceiverSecret"),
                symmetricTransceiverSecretInfotainment = jsonObject.getOptionalBase64Bytes("symmetricTransceiverSecretInfotainment"),
                infotainmentPublicKey = jsonObject.getOptionalBase64Bytes("infotainmentPublicKey"),
                conModMobileDeviceSTS = jsonObject.getOptionalBase64Bytes("conModMobileDeviceSTS"),
                infotainmentMobileDeviceSTS = jsonObject.getOptionalBase64Bytes("infotainmentMobileDeviceSTS"),
                beaconInformation = jsonObject.getInstance(BeaconInformation.FACTORY, "beaconInformation"),
                revision = jsonObject.getIntValue("revision"),
            )
        }
    }
}
