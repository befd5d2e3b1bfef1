/*
 * Singleton SchemaMigrations.Migration whose upgrade hands the database to
 * SchemaMigrations.applyMigration; getCallback returns that one instance.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class MigrationCallbackProvider implements SchemaMigrations.Migration {
    public static final MigrationCallbackProvider instance = new MigrationCallbackProvider();

    public static SchemaMigrations.Migration getCallback() {
        return instance;
    }

    @Override
    public void upgrade(SQLiteDatabase database) {
        SchemaMigrations.applyMigration(database);
    }
}
