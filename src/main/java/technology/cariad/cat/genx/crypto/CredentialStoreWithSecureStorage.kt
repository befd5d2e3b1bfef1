/*
 * Keeps session credentials in a SecureStorage, keyed by the local identifier, the remote
 * identifier and the transport type, and exposes them through the blocking CredentialStore
 * overrides. Each override wraps the suspending storage calls in runBlocking on the IO dispatcher,
 * so the caller's thread waits until storage finishes. storeSessionCredentials writes an entry and
 * returns a CoreGenXStatus raw value. retrieveSessionCredentials reads an entry back and then
 * deletes it.
 */
package technology.cariad.cat.genx.crypto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import technology.cariad.cat.genx.CoreGenXStatus
import technology.cariad.cat.genx.TransportType
import kotlin.reflect.typeOf
import technology.cariad.cat.genx.transportType
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.LogRecord
import unnamed.Logger
import unnamed.SecureStorage
import unnamed.toHex

class CredentialStoreWithSecureStorage(private val secureStorage: SecureStorage): CredentialStore() {

    /**
     * Joins the hex form of both identifiers and the transport enum name with underscores, so the
     * same triple always yields the same key. Store and retrieve must therefore convert the
     * transport byte the same way to find each other's entries.
     */
    private fun uniqueKey(localIdentifier: ByteArray, remoteIdentifier: ByteArray, transportType: TransportType): String {
        return "${localIdentifier.toHex()}_${remoteIdentifier.toHex()}_${transportType.name}"
    }

    override fun retrieveSessionCredentials(
        localIdentifier: ByteArray,
        remoteIdentifier: ByteArray,
        cgxTransportType: Byte
    ): SessionCredentials? {
        // The raw cgxTransportType byte goes through the transportType extension, the same
        // conversion storeSessionCredentials uses.
        val key = uniqueKey(localIdentifier, remoteIdentifier, cgxTransportType.transportType)
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "retrieveSessionCredentials(): retrieve $key" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        // runBlocking is needed because this override is not suspending while getTyped is called
        // inside a coroutine.
        val sessionCredentialsResult = runBlocking(Dispatchers.IO) {
            secureStorage.getTyped<SessionCredentials>(key, typeOf<SessionCredentials>())
        }

        // A success yields the stored value. EntryNotFound is treated as plain absence and returns
        // null without an error log. Any other failure is logged with its exception and also
        // returns null.
        val sessionCredentials = when {
            sessionCredentialsResult.isSuccess -> sessionCredentialsResult.getOrNull()
            sessionCredentialsResult.exceptionOrNull() is SecureStorage.StorageError.EntryNotFound -> null
            else -> {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "retrieveSessionCredentials(): Failed to retrieve session credentials for localIdentifier = ${localIdentifier.toHex()}" },
                        sessionCredentialsResult.exceptionOrNull(),
                        this.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                null
            }
        }
        // The entry is deleted only after a non-null read, so a later call with the same key finds
        // nothing unless the credentials are stored again.
        if(sessionCredentials != null) {
            runBlocking(Dispatchers.IO ) {
                // Only load once
                secureStorage.delete(key)
            }
        }
        return sessionCredentials
    }

    override fun storeSessionCredentials(
        sessionCredentialsEntry: SessionCredentials,
        cgxTransportType: Byte
    ): Int {

        // The key is built from the entry's own identifiers, which matches how
        // retrieveSessionCredentials builds it from its arguments.
        val key = uniqueKey(sessionCredentialsEntry.localIdentifier, sessionCredentialsEntry.remoteIdentifier, cgxTransportType.transportType)
        return runBlocking(Dispatchers.IO) {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.DebugLevel,
                    { "storeSessionCredentials(): Save $sessionCredentialsEntry for $key" },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name
                )
            )
            val saveResult = secureStorage.put(key, sessionCredentialsEntry, typeOf<SessionCredentials>())
            // A successful put maps to success.rawValue, and any failed put maps to
            // cryptoOperationFailed.rawValue after logging the exception.
            when {
                saveResult.isSuccess -> CoreGenXStatus.success.rawValue
                else -> {
                    Logger.log(
                        LogRecord(
                            "GenX",
                            LogLevel.ErrorLevel,
                            { "storeSessionCredentials(): Failed to store session credentials for localIdentifier = ${sessionCredentialsEntry.localIdentifier.toHex()}" },
                            saveResult.exceptionOrNull(),
                            this.correctedClassFromThisDoNotUse(),
                            Thread.currentThread().name
                        )
                    )
                    CoreGenXStatus.cryptoOperationFailed.rawValue
                }
            }
        }
    }
}
