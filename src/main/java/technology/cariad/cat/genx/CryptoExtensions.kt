/*
 * Exposes the raw byte arrays of EdDSA key pairs and remote credentials as extension properties;
 * each getter reads the underlying property on every access.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials

val EdDSASigning.KeyPair.publicKeyBytes: ByteArray
    get() = publicKey.rawValue

val RemoteCredentials.publicKeyBytes: ByteArray
    get() = publicKey.rawValue

val RemoteCredentials.advertisementSecretBytes: ByteArray
    get() = advertisementSecret

val RemoteCredentials.lamSecretBytes: ByteArray
    get() = lamSecret

val EdDSASigning.KeyPair.privateKeyBytes: ByteArray
    get() = privateKey.rawValue
