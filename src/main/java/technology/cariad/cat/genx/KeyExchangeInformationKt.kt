/*
 * Packs the exchanged public signing key and both QR-code secrets into a `RemoteCredentials`
 * value.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.genx.crypto.RemoteCredentials

internal fun KeyExchangeInformation.getRemoteCredentials(): RemoteCredentials = RemoteCredentials(
    publicKey = remotePublicSigningKey,
    advertisementSecret = advertisementSecret,
    lamSecret = lamSecret
)
