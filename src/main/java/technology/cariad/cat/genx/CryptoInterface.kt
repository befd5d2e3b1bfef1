package technology.cariad.cat.genx

import technology.cariad.cat.utility.result.Result

/**
 * The fallible operations return a Result holding either bytes or a GenXError.
 */
interface CryptoInterface {
    fun messageAuthenticationCodeCBC(data: ByteArray, key: ByteArray): Result<ByteArray, GenXError>

    fun signature(data: ByteArray): Result<ByteArray, GenXError>

    fun verifySignature(data: ByteArray, signature: ByteArray): Boolean

    val identifier: ByteArray
}
