/*
 * Builds the Room open helper for a SQLite schema of three tables: `vehicle`, plus `gen1_data` and
 * `gen_x_online_data`, which each hold at most one row per vehicle under the same `vin` key. The
 * anonymous delegate creates, drops, opens and validates that schema, and RoomOpenHelper calls it
 * as the file is created, upgraded or opened. Opening a connection turns on foreign keys and
 * starts the invalidation tracker over the same three tables. `clearAllTables` empties them in one
 * transaction. The single DAO instance is created lazily and shared.
 */
package com.vw.remote.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.VehicleSource;
import unnamed.VehicleDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first `vehicleSource()` call. Volatile lets the lock-free read in that method
  // see an instance that was published inside the synchronized block.
  public volatile VehicleSource _vehicleDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. RoomOpenHelper compares it and the first hash string below with what the
    // file stores to decide whether to create, migrate or just validate.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`vin` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `is_corrupted` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // `vin` is both the primary key and the foreign key, so each vehicle has at most one row
        // here. Deleting the vehicle deletes this row, but only while foreign keys are enabled, as
        // `onOpen` does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gen1_data` (`vin` TEXT NOT NULL, `device_identifier` TEXT NOT NULL, `bluetooth_name` TEXT NOT NULL, PRIMARY KEY(`vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gen_x_online_data` (`vin` TEXT NOT NULL, `public_key` BLOB NOT NULL, `sts` BLOB NOT NULL, `revision` INTEGER NOT NULL, `beacon_major` INTEGER NOT NULL, `beacon_minor` INTEGER NOT NULL, PRIMARY KEY(`vin`), FOREIGN KEY(`vin`) REFERENCES `vehicle`(`vin`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to the RoomOpenHelper
        // constructor, or later opens treat the file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a1e75c2d57f2fc0773b694270bd22bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs this when it recreates the schema instead of migrating, and
        // `createAllTables` follows.
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `gen1_data`");
        _db.execSQL("DROP TABLE IF EXISTS `gen_x_online_data`");
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          // A registered callback is not supported here and ends in a NullPointerException.
          if (_iterator.hasNext()) {
            Objects.requireNonNull((RoomDatabase.Callback) _iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            Objects.requireNonNull((RoomDatabase.Callback) _iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            Objects.requireNonNull((RoomDatabase.Callback) _iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers if any are left in the file. None of these
        // three tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds each table's expected shape and compares it with what `TableInfo.read` finds in
        // the file. The first mismatch returns false with both descriptions, and RoomOpenHelper
        // then refuses to open the database.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(5);
        // A primary-key position of 1 marks `vin` as the only key column; the other columns pass
        // 0.
        _columnsVehicle.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
        _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        // The default "0" has to match `DEFAULT 0` in the CREATE statement, or validation of
        // `vehicle` fails.
        _columnsVehicle.put("is_corrupted", new TableInfo.Column("is_corrupted", "INTEGER", true, 0, "0", 1));
        _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesVehicle = new HashSet<>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(com.vw.remote.vehicle.storage.entities.VehicleEntity).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsGen1VehicleData = new HashMap<String, TableInfo.Column>(3);
        _columnsGen1VehicleData.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
        _columnsGen1VehicleData.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", true, 0, null, 1));
        _columnsGen1VehicleData.put("bluetooth_name", new TableInfo.Column("bluetooth_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGen1VehicleData = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Each must match the DDL in `createAllTables`.
        _foreignKeysGen1VehicleData.add(new TableInfo.ForeignKey("vehicle", "CASCADE", "NO ACTION", Arrays.asList("vin"), Arrays.asList("vin")));
        final HashSet _indicesGen1VehicleData = new HashSet<>(0);
        final TableInfo _infoGen1VehicleData = new TableInfo("gen1_data", _columnsGen1VehicleData, _foreignKeysGen1VehicleData, _indicesGen1VehicleData);
        final TableInfo _existingGen1VehicleData = TableInfo.read(_db, "gen1_data");
        if (!_infoGen1VehicleData.equals(_existingGen1VehicleData)) {
          return new RoomOpenHelper.ValidationResult(false, "gen1_data(com.vw.remote.vehicle.storage.entities.Gen1VehicleData).\n"
                  + " Expected:\n" + _infoGen1VehicleData + "\n"
                  + " Found:\n" + _existingGen1VehicleData);
        }
        final HashMap<String, TableInfo.Column> _columnsGenXOnlineVehicleData = new HashMap<String, TableInfo.Column>(6);
        _columnsGenXOnlineVehicleData.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
        _columnsGenXOnlineVehicleData.put("public_key", new TableInfo.Column("public_key", "BLOB", true, 0, null, 1));
        _columnsGenXOnlineVehicleData.put("sts", new TableInfo.Column("sts", "BLOB", true, 0, null, 1));
        _columnsGenXOnlineVehicleData.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
        _columnsGenXOnlineVehicleData.put("beacon_major", new TableInfo.Column("beacon_major", "INTEGER", true, 0, null, 1));
        _columnsGenXOnlineVehicleData.put("beacon_minor", new TableInfo.Column("beacon_minor", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenXOnlineVehicleData = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGenXOnlineVehicleData.add(new TableInfo.ForeignKey("vehicle", "CASCADE", "NO ACTION", Arrays.asList("vin"), Arrays.asList("vin")));
        final HashSet _indicesGenXOnlineVehicleData = new HashSet<>(0);
        final TableInfo _infoGenXOnlineVehicleData = new TableInfo("gen_x_online_data", _columnsGenXOnlineVehicleData, _foreignKeysGenXOnlineVehicleData, _indicesGenXOnlineVehicleData);
        final TableInfo _existingGenXOnlineVehicleData = TableInfo.read(_db, "gen_x_online_data");
        if (!_infoGenXOnlineVehicleData.equals(_existingGenXOnlineVehicleData)) {
          return new RoomOpenHelper.ValidationResult(false, "gen_x_online_data(com.vw.remote.vehicle.storage.entities.GenXOnlineVehicleData).\n"
                  + " Expected:\n" + _infoGenXOnlineVehicleData + "\n"
                  + " Found:\n" + _existingGenXOnlineVehicleData);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a1e75c2d57f2fc0773b694270bd22bb", "c2b427db3eb350eea469461e7a1e2174");
    // Passing `openHelper` as the callback routes the framework's create, upgrade and open events
    // into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Room's generated form: the rows of all three tables go in one transaction, child tables
    // first while foreign keys are deferred.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the deletes cannot fail
      // mid-transaction. SQLite resets this setting when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `gen1_data`");
      _db.execSQL("DELETE FROM `gen_x_online_data`");
      _db.execSQL("DELETE FROM `vehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies write-ahead-log content back into the main file before any
      // VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had one open,
      // `endTransaction` only closed the nested level, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Observers are
    // notified only for changes to the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle","gen1_data","gen_x_online_data");
  }

  @Override
  public Map getRequiredTypeConverters() {
    // Room checks at build time that each converter type listed for the DAO was supplied to the
    // database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VehicleSource.class, VehicleDaoImpl.getRequiredTypes());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set stays empty.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are declared; any upgrade goes through other paths in RoomOpenHelper.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public VehicleSource vehicleSource() {
    // Double-checked locking: the fast path skips the lock, and the re-check inside it stops two
    // racing threads from each creating a DAO, so every caller gets the same instance.
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDaoImpl(this);
        }
        return _vehicleDao;
      }
    }
  }
}
