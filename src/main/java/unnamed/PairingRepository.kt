package unnamed

import technology.cariad.cat.genx.crypto.EdDSASigning

/**
 * Where the car-to-phone pairings and the local key pair are kept (Car2PhonePairingRepository):
 * the pairings made on this phone (local) and those from the vehicle list (provider).
 */
interface PairingRepository {
    fun storeLocalKeyPair(keyPair: EdDSASigning.KeyPair)

    fun storeProviderPairings(pairings: Set<Pairing>)

    fun storeLocalPairings(pairings: Set<Pairing>)

    fun restoreProviderPairings(): Set<Pairing>

    fun restoreLocalPairings(): Set<Pairing>

    fun restoreLocalKeyPair(): EdDSASigning.KeyPair?
}
