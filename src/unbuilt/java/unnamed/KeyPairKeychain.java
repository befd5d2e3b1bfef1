/*
 * Stores, loads and removes key pair data in a Keychain under a key chosen by the caller. Writing
 * serializes a key pair, takes its text and converts that into a JsonElement. Reading runs the
 * reverse path, from JsonElement through a JSONObject into the factory. Failures in delete and
 * read are logged as warnings rather than thrown, and read returns null on failure. The message
 * helpers supply the warning texts, each naming the key.
 */
package unnamed;

import org.json.JSONObject;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

public abstract class KeyPairKeychain {

    public static final void deleteFromKeychain(
            KeyPairData.KeyPairFactory keyPairFactory,
            Keychain keychain,
            String key
    ) {
        Intrinsics.checkNotNullParameter(keyPairFactory, "<this>");
        Intrinsics.checkNotNullParameter(keychain, "keychain");
        Intrinsics.checkNotNullParameter(key, "key");
        // The success result is not inspected; only a Failure leads to a warning.
        Result resultDelete = Keychain.API.delete(keychain, key, null, 2, null);
        if (resultDelete instanceof Failure) {
            Logging2.warnFailureInModule(AppLogger.INSTANCE, LogTags.getLogTag(), (Failure) resultDelete, () -> deleteErrorMessage(key));
        }
    }

    public static final Object deleteErrorMessage(String key) {
        return "deleteFromKeychain(): Failed to delete key pair from Keychain using key " + key + ".";
    }

    public static final KeyPairData readFromKeychain(KeyPairData.KeyPairFactory keyPairFactory, Keychain keychain, KeyPairProvider keyPairProvider, String key) {
        Object keyPair;
        Intrinsics.checkNotNullParameter(keyPairFactory, "<this>");
        Intrinsics.checkNotNullParameter(keychain, "keychain");
        Intrinsics.checkNotNullParameter(keyPairProvider, "keyPairProvider");
        Intrinsics.checkNotNullParameter(key, "key");
        // The lambda is the parser applied to the stored JsonElement. Whatever it returns becomes
        // the Success value that is cast to KeyPairData below.
        Object result = Keychain.API.read(keychain, key, null, jsonElement -> parseKeyPair(keyPairFactory, keyPairProvider, (JsonElement) jsonElement), 2, null);
        if (result instanceof Success) {
            keyPair = ((Success) result).getResult();
        } else {
            // Only Success and Failure are expected here; any other result type is thrown as an
            // illegal state.
            if (!(result instanceof Failure)) {
                throw new IllegalStateError();
            }
            Logging2.warnFailureInModule(AppLogger.INSTANCE, LogTags.getLogTag(), (Failure) result, () -> readErrorMessage(key));
            keyPair = null;
        }
        return (KeyPairData) keyPair;
    }

    /**
     * Round-trips through text: the element's string form is parsed by JSONObject and handed to
     * the factory together with the provider. Any throwable, including a checked JSONException
     * from the JSONObject constructor, propagates unchanged through sneakyThrow.
     */
    public static final KeyPairData parseKeyPair(KeyPairData.KeyPairFactory keyPairFactory, KeyPairProvider keyPairProvider, JsonElement jsonElement) {
        try {
            Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
            return keyPairFactory.fromJson(keyPairProvider, new JSONObject(jsonElement.toString()));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Object readErrorMessage(String key) {
        return "readFromKeychain(): Failed to retrieve key pair from Keychain using key " + key + ".";
    }

    public static final Keychain.KeychainEntry writeToKeychain(KeyPairData keyPairData, Keychain keychain, String key) {
        Intrinsics.checkNotNullParameter(keyPairData, "<this>");
        Intrinsics.checkNotNullParameter(keychain, "keychain");
        Intrinsics.checkNotNullParameter(key, "key");
        // A non-null return from write is treated as the error to report. It is logged and then
        // returned, so a null return means that no error was reported.
        Keychain.KeychainEntry entry = Keychain.API.write(keychain, key, keyPairData, null, keyPair -> serializeKeyPair((KeyPairData) keyPair), 4, null);
        if (entry != null) {
            Logging2.warnSdkErrorInModule(AppLogger.INSTANCE, LogTags.getLogTag(), entry, () -> writeErrorMessage(key));
        }
        return entry;
    }

    /**
     * Serializes the key pair, takes its string form and converts that string into a JsonElement
     * for storage.
     */
    public static final JsonElement serializeKeyPair(KeyPairData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        JsonConverter jsonConverter = JsonConverter.INSTANCE;
        String string = it.serialize().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return jsonConverter.toJsonElement(string);
    }

    public static final Object writeErrorMessage(String key) {
        return "writeToKeychain(): Failed to store key pair using " + key;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
