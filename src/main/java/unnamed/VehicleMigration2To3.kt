package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// These two migrations only raise the version.

object VehicleMigration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

object VehicleMigration3To4 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}
