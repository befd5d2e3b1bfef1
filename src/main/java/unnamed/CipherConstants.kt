package unnamed

object CipherConstants {
    // Cipher of the encrypted log files: AES in counter mode, so each flushed line is written at
    // once; the IV that init() picks opens every file.
    @JvmStatic
    fun transformation(): ByteArray = "AES/CTR/NoPadding".toByteArray(Charsets.UTF_8)
}
