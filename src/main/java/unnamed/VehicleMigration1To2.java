/*
 * Upgrades the vehicle table from schema version 1 to 2 by adding an is_corrupted flag and setting
 * it in one case.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleMigration1To2 extends Migration {
    public static final VehicleMigration1To2 INSTANCE = new VehicleMigration1To2();

    public VehicleMigration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The NOT NULL column needs a default, so existing rows receive 0.
        db.execSQL("ALTER TABLE vehicle ADD is_corrupted INTEGER NOT NULL DEFAULT 0;");
        // Both counts cover the whole table, so either every QR_PAIRED row is flagged or none is.
        db.execSQL("\n                    UPDATE vehicle SET is_corrupted=1 WHERE type='QR_PAIRED' AND \n                    (\n                        (SELECT COUNT(*) FROM vehicle WHERE type='GENX_ONLINE') > 0\n                        AND\n                        (SELECT COUNT(*) FROM vehicle WHERE type='QR_PAIRED') > 0\n                    );\n            ");
    }
}
