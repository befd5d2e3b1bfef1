package unnamed;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableEntryException;

import org.json.JSONObject;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.ResultKt;
import technology.cariad.cat.utility.result.Success;

public abstract class KeychainHelper {
    public static final LoggerKt.LogModule logger = new LoggerKt.LogModule("Keychain");

    /**
     * Any parse failure, including malformed JSON, yields null instead of throwing.
     */
    public static final JSONObject parseJsonOrNull(String str) {
        Ps0.h(str, "<this>");

        JSONObject parseOrNull;
        try {
            parseOrNull = new JSONObject(str);
        } catch (Exception e) {
            parseOrNull = null;
        }
        return parseOrNull;
    }

    public static final Result createKeyStoreWrapper() {
        Result result = getDefaultKeyStore();
        if (result instanceof Success) {
            // Only a loaded key store is wrapped; load errors pass through as a converted failure.
            result = new Success(new AesKeyManager((KeyStore)((Success) result).getResult(), null, 2, null));
        } else if (result instanceof Failure) {
            result = ResultKt.convert((Failure) result);
        } else {
            throw new G21();
        }
        return result;
    }

    public static final KeyEntry getFileForKey(String directory, String key, Accessibility accessibility) {
        Ps0.h(directory, "directory");
        Ps0.h(key, "key");
        Ps0.h(accessibility, "accessibility");

        String fileName = getFileNameForKey(key, accessibility);
        // A null file name means encoding failed, so no entry is returned.
        return fileName != null ? new KeyEntry(directory + '/' + fileName) : null;
    }

    public static final String getFileNameForKey(String key, Accessibility accessibility){
        String fileName = null;
        Ps0.h(key, "key");
        Ps0.h(accessibility, "accessibility");
        try {
            // The accessibility name is part of the encoded name, so one key stored under two
            // accessibilities maps to two separate files.
            fileName = Base64Codec.encode(key + '_' + AccessibilityNames.getName(accessibility), null, false, 3, null);
        } catch (IllegalStateException e) {
            // The message is built lazily, only when the error is actually logged
            LoggerKt.errorThrowable(e, () -> getFileNameErrorMessage(key, accessibility));
        }
        return fileName;
    }

    public static final Object getFileNameErrorMessage(String key, Accessibility accessibility){
        return "fileNameForKey(): Failed to generate file name for key = " + key + " / accessibility = " + accessibility;
    }

    public static final LoggerKt.LogModule getLogger() {
        return logger;
    }

    public static final Result getDefaultKeyStore() {
        return loadKeyStore("AndroidKeyStore");
    }

    public static final Result loadKeyStore(String keyStoreName) {
        Ps0.h(keyStoreName, "keyStoreName");

        Result result;
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreName);
            // A KeyStore must be loaded before any other call on it; a null parameter is the form
            // AndroidKeyStore accepts.
            keyStore.load((KeyStore.LoadStoreParameter)null);
            result = new Success(keyStore);
        } catch (Exception e) {
            result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e));
        }
        return result;
    }

    public static final Result deleteKeyStoreEntry(KeyStore store, String alias) {
        Ps0.h(store, "<this>");
        Ps0.h(alias, "alias");

        Result result;
        try {
            // Deleting an absent alias counts as success, so repeated deletes do not fail. Only
            // deleteEntry errors report DeleteFailed; containsAlias errors report AccessFailed.
            if (store.containsAlias(alias)) {
                try {
                    store.deleteEntry(alias);
                    result = new Success(Z92.a);
                } catch (KeyStoreException e) {
                    result = new Failure(new KeychainResult.KeyStoreError.DeleteFailed(alias, e));
                }
                return result;
            }
            result = new Success(Z92.a);
        } catch (Exception e2) {
            result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e2));
        }
        return result;
    }

    public static final Result loadSecretKey(KeyStore store, String alias) {
        Ps0.h(store, "<this>");
        Ps0.h(alias, "alias");

        Result result;
        try {
            KeyStore.Entry entry = store.getEntry(alias, null);
            // An alias holding another entry type yields Success(null), the same as an absent
            // alias.
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                entry = null;
            }
            result = new Success(entry != null ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null);
        } catch (Exception e) {
            // An unrecoverable entry gets its own error, apart from general access failures.
            if (e instanceof UnrecoverableEntryException) {
                result = new Failure(new KeychainResult.KeyStoreError.Unrecoverable(e));
            } else {
                result = new Failure(new KeychainResult.KeyStoreError.AccessFailed(e));
            }
        }
        return result;
    }

    public static final String getKeychainPath(Context context) {
        Ps0.h(context, "context");
        return getVersionedKeychainPath(context);
    }

    public static final String getVersionedKeychainPath(Context context) {
        Ps0.h(context, "context");
        // The suffix is appended without a separator, e.g. ".../KeychainObjectsAPI23".
        return getKeychainObjectsPath(context) + "23";
    }

    public static final String getKeychainObjectsPath(Context context) {
        Ps0.h(context, "context");
        // Lives under the app's private files directory.
        return context.getFilesDir().getAbsolutePath() + "/KeychainObjectsAPI";
    }
}
