package unnamed

/**
 * The app's keychain and the SecureStorage over it (AppContainer holds one of each).
 */
interface SecureStorageService {
    val database: KeyErrors
    val repository: SecureStorage
}
