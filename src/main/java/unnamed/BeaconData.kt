/*
 * Holds the key material and beacon details parsed from one JSON object, with array-aware
 * equality, hashing and a hex text form. The secondary constructor reads each field by its JSON
 * key. equals, hashCode and toString are written by hand because a data class would otherwise
 * compare and hash the ByteArray fields by identity and print them as object references. Four of
 * the byte fields are nullable, and all three overrides handle them as such.
 */
package unnamed

import org.json.JSONObject

data class BeaconData(
    val beaconInformation: BeaconInformation,

    @Suppress("ArrayInDataClass")
    val conModMobileDeviceSTS: ByteArray?,

    @Suppress("ArrayInDataClass")
    val infotainmentMobileDeviceSTS: ByteArray?,

    @Suppress("ArrayInDataClass")
    val infotainmentPublicKey: ByteArray?,

    @Suppress("ArrayInDataClass")
    val publicKey: ByteArray,

    @Suppress("ArrayInDataClass")
    val symmetricTransceiverSecret: ByteArray,

    @Suppress("ArrayInDataClass")
    val symmetricTransceiverSecretInfotainment: ByteArray?
) {
   /**
    * publicKey is read from the "ddaPublicKey" key, not "publicKey". The non-null fields use
    * getBase64Bytes and the nullable ones use getOptionalBase64Bytes. beaconInformation is built
    * from the value under "bleUuid", cast to a JSONObject.
    */
   constructor(jsonObject: JSONObject): this(
       beaconInformation = jsonObject.getInstanceWith("bleUuid") { BeaconInformation(it as JSONObject) },
       conModMobileDeviceSTS = jsonObject.getOptionalBase64Bytes("conModMobileDeviceSTS"),
       infotainmentMobileDeviceSTS = jsonObject.getOptionalBase64Bytes("infotainmentMobileDeviceSTS"),
       infotainmentPublicKey = jsonObject.getOptionalBase64Bytes("infotainmentPublicKey"),
       publicKey = jsonObject.getBase64Bytes("ddaPublicKey"),
       symmetricTransceiverSecret = jsonObject.getBase64Bytes("symmetricTransceiverSecret"),
       symmetricTransceiverSecretInfotainment = jsonObject.getOptionalBase64Bytes("symmetricTransceiverSecretInfotainment")
   )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeaconData

        // contentEquals compares bytes. For the nullable arrays two nulls count as equal, while a
        // null against a non-null array does not.
        if (!symmetricTransceiverSecret.contentEquals(other.symmetricTransceiverSecret)) return false
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!conModMobileDeviceSTS.contentEquals(other.conModMobileDeviceSTS)) return false
        if (!infotainmentMobileDeviceSTS.contentEquals(other.infotainmentMobileDeviceSTS)) return false
        if (!infotainmentPublicKey.contentEquals(other.infotainmentPublicKey)) return false
        if (!symmetricTransceiverSecretInfotainment.contentEquals(other.symmetricTransceiverSecretInfotainment)) return false

        if (beaconInformation != other.beaconInformation) return false

        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals field by field so that equal objects hash alike, and a null array
        // contributes 0. With hashes h1 and h2 for the first two arrays, the value after the next
        // line is 31 * h1 + h2.
        var result = symmetricTransceiverSecret.contentHashCode()
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + conModMobileDeviceSTS.contentHashCode()
        result = 31 * result + infotainmentMobileDeviceSTS.contentHashCode()
        result = 31 * result + infotainmentPublicKey.contentHashCode()
        result = 31 * result + symmetricTransceiverSecretInfotainment.contentHashCode()
        result = 31 * result + beaconInformation.hashCode()
        return result
    }

    /**
     * Prints each array as hex, and each absent nullable array as "null", under the label "Data("
     * rather than the class name.
     */
    override fun toString(): String {
        val stsHex = symmetricTransceiverSecret.toHexString()
        val publicKeyHex = publicKey.toHexString()
        val beaconInformationString = beaconInformation
        val conModMobileDeviceSTSHex = conModMobileDeviceSTS?.toHexString()
        val infotainmentMobileDeviceSTSHex = infotainmentMobileDeviceSTS?.toHexString()
        val infotainmentPublicKeyHex = infotainmentPublicKey?.toHexString()
        val symmetricTransceiverSecretInfotainmentHex = symmetricTransceiverSecretInfotainment?.toHexString()

        return "Data(" +
                "sts=$stsHex, " +
                "publicKey=$publicKeyHex, " +
                "beaconInformation=$beaconInformationString, " +
                "conModMobileDeviceSTS=$conModMobileDeviceSTSHex, " +
                "infotainmentMobileDeviceSTS=$infotainmentMobileDeviceSTSHex, " +
                "infotainmentPublicKey=$infotainmentPublicKeyHex, " +
                "symmetricTransceiverSecretInfotainment=$symmetricTransceiverSecretInfotainmentHex" +
                ")"
    }
}
