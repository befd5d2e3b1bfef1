package unnamed

/**
 * An error value of the maker's SDKs (a keychain error, ...), which LoggerExtensionsKt turns into a
 * throwable and a text for the log.
 */
interface SdkError
