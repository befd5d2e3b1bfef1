package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * The local key pair as a flow of Result<EdDSASigning.KeyPair, GenXError>; each implementation
 * decides where the pair comes from.
 */
public interface LocalKeyPairProvider {
  Flow getLocalKeyPair();
}
