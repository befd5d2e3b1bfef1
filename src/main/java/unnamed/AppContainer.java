package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes one Keychain and a repository that wraps that same instance, so both views of storage
 * stay consistent.
 */
public final class AppContainer implements SecureStorageService {
   public final KeyErrors database;
   public final SecureStorage repository;

   public AppContainer(final Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.database = KeyErrors.Companion.getUtilityModule().create(context);
      // Reads through getDatabase(), so it must come after the database field is assigned.
      this.repository = (SecureStorage)(new KeychainSecureStorage(this.getDatabase()));
   }

   @Override
   public KeyErrors getDatabase() {
      return this.database;
   }

   @Override
   public SecureStorage getRepository() {
      return this.repository;
   }
}
