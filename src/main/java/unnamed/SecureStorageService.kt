package unnamed

/**
 * The app's keychain and the SecureStorage over it (AppContainer holds one of each).
 */
interface SecureStorageService {
    val keychain: Keychain
    val repository: SecureStorage
}
