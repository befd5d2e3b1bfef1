/*
 * Static helpers for keychain storage: loading the Android keystore, reading and deleting
 * secret-key entries, and building file names and directory paths for stored keys. Keystore
 * operations never throw; each returns a Success or a Failure whose error is a
 * KeychainResult.KeyStoreError. createKeyStoreWrapper loads the default keystore and hands it to
 * an AesKeyManager. Key files sit in a directory derived from the app's files directory, and each
 * file is named by encoding the key with its accessibility.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableEntryException;

import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.ResultKt;
import technology.cariad.cat.utility.result.Success;

import unnamed.Keychain.KeychainResult;

public abstract class KeychainHelper {
    public static final AppLogger.ModuleName logger = new AppLogger.ModuleName("Keychain");

    /**
     * Any exception from the JSONObject constructor, such as for malformed text or a JSON array,
     * is swallowed and turned into a null result.
     */
    public static final JSONObject parseJsonOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");

        JSONObject parseOrNull;
        try {
            parseOrNull = new JSONObject(str);
        } catch (Exception e) {
            parseOrNull = null;
        }
        return parseOrNull;
    }

    /**
     * A failed keystore load is passed on through ResultKt.convert, so its KeyStoreError reaches
     * the caller and no AesKeyManager is created.
     */
    public static final Result<AesKeyManager, KeychainResult> createKeyStoreWrapper() {
        Result result = getDefaultKeyStore();
        if (result instanceof Success) {
            result = new Success(new AesKeyManager((KeyStore)((Success) result).getResult(), null, 2, null));
        } else if (result instanceof Failure) {
            result = ResultKt.convert((Failure) result);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Returns null when getFileNameForKey fails; otherwise the path is directory + '/' + name,
     * e.g. "/base" and "abc" give "/base/abc".
     */
    public static final KeyEntry getFileForKey(String directory, String key, KeyAccessibility accessibility) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(accessibility, "accessibility");

        String fileName = getFileNameForKey(key, accessibility);
        return fileName != null ? new KeyEntry(directory + '/' + fileName) : null;
    }

    /**
     * For key "token" and an accessibility named N, the UTF-8 bytes of "token_N" are Base64
     * encoded with the URL-safe alphabet and no line wrapping, so the name has no '/' or newline
     * that would break the path. On IllegalStateException the error is logged and null is
     * returned.
     */
    public static final String getFileNameForKey(String key, KeyAccessibility accessibility){
        String fileName = null;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(accessibility, "accessibility");
        try {
            fileName = Base64.encodeToString((key + '_' + KeyAccessibilityNames.nameOf(accessibility)).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IllegalStateException e) {
            // The message is built lazily, only when the error is actually logged
            AppLogger.errorThrowable(e, () -> getFileNameErrorMessage(key, accessibility));
        }
        return fileName;
    }

    /**
     * Only called from the lazy message supplier in getFileNameForKey.
     */
    public static final Object getFileNameErrorMessage(String key, KeyAccessibility accessibility){
        return "fileNameForKey(): Failed to generate file name for key = " + key + " / accessibility = " + accessibility;
    }

    public static final AppLogger.ModuleName getLogger() {
        return logger;
    }

    public static final Result getDefaultKeyStore() {
        return loadKeyStore("AndroidKeyStore");
    }

    /**
     * load(null) initialises a provider-backed store with no stream or password. Any exception,
     * including an unknown store type, becomes AccessFailed.
     */
    public static final Result loadKeyStore(String keyStoreName) {
        Intrinsics.checkNotNullParameter(keyStoreName, "keyStoreName");

        Result result;
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreName);
            keyStore.load((KeyStore.LoadStoreParameter)null);
            result = new Success(keyStore);
        } catch (Exception e) {
            result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e));
        }
        return result;
    }

    /**
     * A missing alias counts as success, so repeated deletes do not fail. A deleteEntry error
     * becomes DeleteFailed carrying the alias, while an error from containsAlias, such as on an
     * uninitialised store, becomes AccessFailed.
     */
    public static final Result deleteKeyStoreEntry(KeyStore store, String alias) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(alias, "alias");

        Result result;
        try {
            if (store.containsAlias(alias)) {
                try {
                    store.deleteEntry(alias);
                    result = new Success(Unit.INSTANCE);
                } catch (KeyStoreException e) {
                    result = new Failure(new KeychainResult.KeyStoreError.DeleteFailed(alias, e));
                }
                return result;
            }
            result = new Success(Unit.INSTANCE);
        } catch (Exception e2) {
            result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e2));
        }
        return result;
    }

    public static final Result loadSecretKey(KeyStore store, String alias) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        Intrinsics.checkNotNullParameter(alias, "alias");

        Result result;
        try {
            // No protection parameter is passed to getEntry.
            KeyStore.Entry entry = store.getEntry(alias, null);
            // An absent alias and an entry that holds no secret key both give Success(null), so
            // callers must check for null.
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                entry = null;
            }
            result = new Success(entry != null ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null);
        } catch (Exception e) {
            // UnrecoverableEntryException gets its own Unrecoverable error, separate from the
            // AccessFailed used for every other exception.
            if (e instanceof UnrecoverableEntryException) {
                result = new Failure(new KeychainResult.KeyStoreError.Unrecoverable(e));
            } else {
                result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e));
            }
        }
        return result;
    }

    public static final String getKeychainPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getVersionedKeychainPath(context);
    }

    public static final String getVersionedKeychainPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The suffix is appended with no separator, e.g. "/files/KeychainObjectsAPI" becomes
        // "/files/KeychainObjectsAPI23".
        return getKeychainObjectsPath(context) + "23";
    }

    public static final String getKeychainObjectsPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getFilesDir().getAbsolutePath() + "/KeychainObjectsAPI";
    }
}
