/*
 * Creates, finds and retires AES-256 keys in an Android KeyStore and builds AES/CTR ciphers from
 * them for encryption and decryption. Each key lives under an alias made of a fixed prefix, the
 * accessibility name and the creation time in milliseconds. The time returned with an encryption
 * cipher is what later rebuilds the alias for decryption. Encryption reuses the first matching
 * alias or generates a key, while decryption needs the exact time. Keys found destroyed are
 * deleted from the store, and failures mostly come back as Result values carrying KeychainResult
 * errors rather than as exceptions.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import technology.cariad.cat.utility.result.Failure;
import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.ResultKt;
import technology.cariad.cat.utility.result.Success;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Keychain.KeychainResult;

public final class AesKeyManager {
    public final KeyStore keyStore;
    /**
     * Factory called with an algorithm name and a provider; generateKey casts whatever it returns
     * to KeyGenerator without checking.
     */
    public final Function2 getKeyGenerator;
    /**
     * The number of bytes that should be generated as initialization vectors.
     */
    public final int keySize;

    public AesKeyManager(KeyStore keyStore, Function2 getKeyGenerator) {
        this.keyStore = keyStore;
        this.getKeyGenerator = getKeyGenerator;
        // Fixed at 16 whatever the arguments, and separate from the 256-bit key length set in
        // generateKey.
        keySize = 16;
    }

    // Bit 1 of defaults selects the platform key generator.
    public AesKeyManager(KeyStore keyStore, Function2 getKeyGenerator, int defaults, DefaultConstructorMarker marker) {
        // Any other bit pattern keeps the passed generator; the marker argument is ignored.
        this(keyStore, (defaults & 2) != 0
                ? (algorithm, provider) -> createKeyGenerator((String) algorithm, (Provider) provider)
                : getKeyGenerator);
    }

    /**
     * Default factory: a checked NoSuchAlgorithmException from getInstance escapes undeclared, and
     * generateKey's catch turns it into KeyGenerationFailed.
     */
    public static final KeyGenerator createKeyGenerator(String algorithm, Provider provider) {
        try {
            return KeyGenerator.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes the alias only when a key object was actually loaded, so a null key leaves the store
     * untouched. A failed delete is logged rather than returned, and the method returns Unit so it
     * can serve as a background task body.
     */
    public static final Unit removeDestroyedKey(SecretKey key, AesKeyManager manager, String alias) {
        if (key != null) {
            Result result = KeychainHelper.deleteKeyStoreEntry(manager.keyStore, alias);
            if (result instanceof Failure) {
                AppLogger.errorModuleThrowable(KeychainHelper.getLogger(), ((KeychainResult) ((Failure) result).getError()).toThrowable(),
                        () -> deleteFailureMessage(alias));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object deleteFailureMessage(String alias) {
        return "decryptionMasterKey(): Failed to nuke already destroyed key alias " + alias + ".";
    }

    public final Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // AES in CTR mode, a stream mode that needs no padding
        return Cipher.getInstance("AES/CTR/NoPadding");
    }

    /**
     * Looks up the exact alias for this accessibility and creation time; for example, timestamp 42
     * gives the prefix, then the accessibility name, then "42". Only a present key that is not
     * destroyed succeeds. A destroyed or null key yields KeyMissing, and load failures pass
     * through ResultKt.convert.
     */
    public final Result getSecretKey(KeyAccessibility accessibility, long timestamp) {
        String alias = "technology.cariad.cat.keychain." + KeyAccessibilityNames.nameOf(accessibility) + timestamp;
        Result loaded = KeychainHelper.loadSecretKey(keyStore, alias);
        Result result;
        if (loaded instanceof Success) {
            SecretKey key = (SecretKey) ((Success) loaded).getResult();
            if (key != null && !key.isDestroyed()) {
                return new Success<>(key);
            }

            // Forget about the destroyed key in the background.
            AesKeyManager manager = this;
            // Deletion runs later, so the KeyMissing result does not wait for it; with a null key
            // the task does nothing.
            BackgroundTasks.INSTANCE.execute(() -> removeDestroyedKey(key, manager, alias));

            result = new Failure<>(new KeychainResult.Error.KeyMissing(null));
        } else {
            if (!(loaded instanceof Failure)) {
                // Only Success and Failure are handled; any other Result subtype throws.
                throw new NoWhenBranchMatchedException();
            }
            result = ResultKt.convert((Failure) loaded);
        }
        return result;
    }

    /**
     * Takes the first alias, in the store's enumeration order, that starts with this
     * accessibility's prefix and returns its creation time and key. If nothing matches, the load
     * fails or the key is destroyed, a new key is generated instead.
     */
    public final Result findKey(KeyAccessibility accessibility) {
        String prefix = "technology.cariad.cat.keychain." + KeyAccessibilityNames.nameOf(accessibility);

        String keyAlias = null;
        try {
            Enumeration<String> aliases = keyStore.aliases();
            for (String alias : Collections.list(aliases)) {
                if (alias.startsWith(prefix)) {
                    keyAlias = alias;
                    break;
                }
            }
        } catch (Exception e) {
            // If the store cannot list aliases, generation still gives the caller a usable key and
            // time.
            return generateKey(accessibility);
        }

        if (keyAlias != null) {
            Result loaded = KeychainHelper.loadSecretKey(keyStore, keyAlias);
            if (loaded instanceof Success) {
                SecretKey key = (SecretKey) ((Success) loaded).getResult();
                if (key != null && !key.isDestroyed()) {
                    // The alias ends with the key's creation time.
                    long timestamp = Long.parseLong(keyAlias.replace(prefix, ""));
                    return new Success<>(new Pair(timestamp, key));
                }
                // Runs synchronously here, before the replacement is generated, so a later search
                // does not find the destroyed alias again, provided the delete succeeds.
                removeDestroyedKey(key, this, keyAlias);
            }
        }
        return generateKey(accessibility);
    }

    public final int getKeySize() {
        return keySize;
    }

    /**
     * Rebuilds a decrypt cipher from the creation time and IV produced at encryption. Key lookup
     * failures pass through. Any exception from building the IV spec, creating the cipher or init,
     * such as a null IV, becomes DecryptionFailed.
     */
    public final Result<Cipher, KeychainResult> createDecryptCipher(KeyAccessibility accessibility, long timestamp, byte[] initializationVector) {
        Result result;
        try {
            IvParameterSpec initializationSpecification = new IvParameterSpec(initializationVector);
            Cipher cipher = createCipher();
            Result keyResult = getSecretKey(accessibility, timestamp);
            if (keyResult instanceof Success) {
                cipher.init(Cipher.DECRYPT_MODE, (Key) ((Success) keyResult).getResult(), initializationSpecification);
                result = new Success<>(cipher);
            } else {
                if (!(keyResult instanceof Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                result = ResultKt.convert((Failure) keyResult);
            }
        } catch (Exception e) {
            result = new Failure<>(new KeychainResult.Error.DecryptionFailed(e));
        }
        return result;
    }

    /**
     * Returns the key's creation time with a cipher ready to encrypt; decryption later needs that
     * time and the cipher's IV. No IV is passed to init, so the cipher chooses one.
     */
    public final Result<Pair<Long, Cipher>, KeychainResult> createEncryptCipher(KeyAccessibility accessibility) {
        Result result;
        try {
            Cipher cipher = createCipher();
            // Declared outside the inner try so the catch can still see which key was found when
            // init fails.
            Result found = null;
            try {
                found = findKey(accessibility);
                result = bindCipher(found, cipher);
            } catch (Exception e) {
                // This exception comes from cipher.init in bindCipher, after findKey has returned,
                // so found holds the stale key and its time, from which the alias is rebuilt for
                // deletion.
                if (e instanceof KeyPermanentlyInvalidatedException) {
                    if (found instanceof Success) {
                        Pair stale = (Pair) ((Success) found).getResult();
                        removeDestroyedKey((SecretKey) stale.getSecond(), this,
                                "technology.cariad.cat.keychain." + KeyAccessibilityNames.nameOf(accessibility) + stale.getFirst());
                    }
                    // The key was permanently invalidated; try again with a newly generated key.
                    try {
                        // One retry only: an exception here becomes CipherFailed, while a
                        // generation failure comes back through bindCipher as its own error.
                        result = bindCipher(generateKey(accessibility), createCipher());
                    } catch (Exception retryException) {
                        result = new Failure<>(new KeychainResult.Error.CipherFailed(null, retryException));
                    }
                } else {
                    result = new Failure<>(new KeychainResult.Error.CipherFailed(null, e));
                }
            }
        } catch (Exception e) {
            // Covers failures of the outer createCipher call, such as a missing algorithm or
            // padding.
            result = new Failure<>(new KeychainResult.Error.CipherFailed(null, e));
        }
        return result;
    }

    /**
     * Expects a findKey or generateKey result holding (creation time, key), initialises the cipher
     * for encryption and returns (creation time, cipher). InvalidKeyException from init, including
     * KeyPermanentlyInvalidatedException, is thrown for createEncryptCipher to handle.
     */
    public final Result bindCipher(Result keyResult, Cipher cipher) throws InvalidKeyException {
        Result result;
        if (keyResult instanceof Success) {
            Success success = (Success) keyResult;
            cipher.init(Cipher.ENCRYPT_MODE, (Key) ((Pair) success.getResult()).getSecond());
            result = new Success<>(new Pair(((Pair) success.getResult()).getFirst(), cipher));
        } else {
            if (!(keyResult instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            result = ResultKt.convert((Failure) keyResult);
        }
        return result;
    }

    /**
     * Uses the same alias and checks as getSecretKey but only reports a boolean, leaving a
     * destroyed key in the store instead of scheduling its deletion.
     */
    public final boolean hasKey(KeyAccessibility accessibility, long timestamp) {
        String alias = "technology.cariad.cat.keychain." + KeyAccessibilityNames.nameOf(accessibility) + timestamp;
        Result result = KeychainHelper.loadSecretKey(keyStore, alias);
        if (result instanceof Success) {
            SecretKey key = (SecretKey) ((Success) result).getResult();
            return key != null && !key.isDestroyed();
        }
        return false;
    }

    /**
     * The alias ends in the current time in milliseconds, and that same time is returned with the
     * key, so findKey's suffix parsing and getSecretKey's lookup both match it. Any exception
     * becomes KeyGenerationFailed.
     */
    public final Result generateKey(KeyAccessibility accessibility) {
        try {
            String attributeName = KeyAccessibilityNames.nameOf(accessibility);
            long keyCreationDate = System.currentTimeMillis();
            String alias = "technology.cariad.cat.keychain." + attributeName + keyCreationDate;

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // Randomized encryption makes the keystore refuse caller-chosen IVs when encrypting,
            // which is why createEncryptCipher passes none.
            builder.setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true);

            // Called after the fixed settings, so whatever applyTo sets on the builder ends up in
            // the built spec alongside them.
            accessibility.applyTo(builder);

            // Using the keystore's own provider makes the generated key land in that store under
            // the alias.
            KeyGenerator keyGenerator = (KeyGenerator) getKeyGenerator.invoke(KeyProperties.KEY_ALGORITHM_AES, keyStore.getProvider());
            keyGenerator.init(builder.build());

            return new Success<>(new Pair(keyCreationDate, keyGenerator.generateKey()));
        } catch (Exception e) {
            return new Failure<>(new KeychainResult.Error.KeyGenerationFailed(e));
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so it never fails and the throwable leaves as
        // itself.
        throw (T) thrown;
    }
}
