package technology.cariad.cat.genx;

import unnamed.CryptoResult;

/**
 * The fallible operations return a CryptoResult holding either bytes or a GenXError.
 */
public interface CryptoInterface {
    CryptoResult<byte[], GenXError> messageAuthenticationCodeCBC(byte[] data, byte[] key);

    CryptoResult<byte[], GenXError> signature(byte[] data);

    boolean verifySignature(byte[] data, byte[] signature);

    byte[] getIdentifier();
}
