/*
 * Creates a keychain from the given Android context through Keychain's utility module, then wraps
 * that same keychain in a KeychainSecureStorage. Both are final fields set once in the
 * constructor, and the two SecureStorageService getters return them as they are.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContainer implements SecureStorageService {
   public final Keychain keychain;
   public final SecureStorage repository;

   public AppContainer(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.keychain = Keychain.Companion.getUtilityModule().create(context);
      // Reads through getKeychain(), so it must come after the keychain field is assigned.
      this.repository = (SecureStorage)(new KeychainSecureStorage(this.getKeychain()));
   }

   @Override
   public Keychain getKeychain() {
      return this.keychain;
   }

   @Override
   public SecureStorage getRepository() {
      return this.repository;
   }
}
