package unnamed;

import android.content.Context;

/**
 * Exposes one Keychain and a repository that wraps that same instance, so both views of storage
 * stay consistent.
 */
public final class AppContainer implements SecureStorageService {
   public final Keychain database;
   public final SecureStorage repository;

   public AppContainer(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.database = Keychain.Companion.getInstance(context);
      // Reads through getDatabase(), so it must come after the database field is assigned.
      this.repository = (SecureStorage)(new KeychainSecureStorage(this.getDatabase()));
   }

   @Override
   public Keychain getDatabase() {
      return this.database;
   }

   @Override
   public SecureStorage getRepository() {
      return this.repository;
   }
}
