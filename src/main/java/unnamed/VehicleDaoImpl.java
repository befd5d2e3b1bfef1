/*
 * Implements VehicleSource on Room for three tables: vehicle, gen1_data and gen_x_online_data. The
 * constructor compiles insert, update and delete adapters plus three shared SQL statements. Each
 * write method runs one of them inside CoroutinesRoom.execute with an explicit begin,
 * mark-successful and end transaction, so an exception rolls the write back. getRequestFlow
 * watches all three tables; on each change it reads every vehicle row and attaches that vin's gen1
 * and genX rows through loadGen1 and loadGenXOnlineVehicleData, which fill an ArrayMap in place.
 * Colors and connection types are stored as text by four switch helpers that throw on unknown
 * values.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class VehicleDaoImpl implements VehicleSource {
    /**
     * Database that owns every adapter and statement below; all transactions in this class are
     * begun and ended on it.
     */
    public final RoomDatabase database;
    /**
     * Inserts gen1_data rows with OR IGNORE, so a row that breaks a uniqueness or key constraint
     * is silently skipped and the stored row is kept.
     */
    public final EntityInsertionAdapter insertGen1;
    /**
     * Same OR IGNORE behavior for gen_x_online_data; changing an existing row goes through
     * updateGenXOnline instead.
     */
    public final EntityInsertionAdapter insertGenXOnline;
    /**
     * Inserts vehicle rows with OR REPLACE, so on a constraint conflict the old row is deleted and
     * the new one written; storeVehicle therefore acts as insert-or-overwrite.
     */
    public final EntityInsertionAdapter insertVehicle;
    /**
     * Deletes by the entity's vin only; the other fields of the passed ConnectionInfo play no
     * part.
     */
    public final EntityDeletionOrUpdateAdapter deleteVehicle;
    /**
     * Full-row update keyed on vin with OR ABORT: a constraint violation aborts the statement, and
     * the exception makes the enclosing transaction roll back.
     */
    public final EntityDeletionOrUpdateAdapter updateGenXOnline;
    public final EntityDeletionOrUpdateAdapter updateVehicle;
    /**
     * Shared statements are compiled once and reused; every acquire must be paired with a release,
     * as the write methods do in their outer finally blocks.
     */
    public final SharedSQLiteStatement deleteVehicleQuery;
    public final SharedSQLiteStatement updateNameQuery;
    public final SharedSQLiteStatement updateColorQuery;

    public VehicleDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertGen1 = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `gen1_data` (`vin`,`device_identifier`,`bluetooth_name`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, Gen1Data entity) {
                // Parameter indexes are 1-based and must follow the column order in createQuery;
                // reordering one without the other stores values in the wrong columns.
                statement.bindString(1, entity.getVin());
                statement.bindString(2, entity.getDeviceIdentifier());
                statement.bindString(3, entity.getBluetoothName());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Untyped bridge the adapter calls; an object that is not a Gen1Data throws
                // ClassCastException here.
                bind(statement, (Gen1Data) obj);
            }
        };
        this.insertGenXOnline = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `gen_x_online_data` (`vin`,`public_key`,`sts`,`revision`,`beacon_major`,`beacon_minor`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, GenXOnlineVehicleData entity) {
                statement.bindString(1, entity.getVin());
                // The key and secret are stored as raw blobs; loadGenXOnlineVehicleData reads them
                // back with getBlob at the same positions.
                statement.bindBlob(2, entity.getPublicKey());
                statement.bindBlob(3, entity.getSharedTransceiverSecret());
                statement.bindLong(4, entity.getRevision());
                statement.bindLong(5, entity.getBeaconMajor());
                statement.bindLong(6, entity.getBeaconMinor());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (GenXOnlineVehicleData) obj);
            }
        };
        this.insertVehicle = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vehicle` (`vin`,`name`,`color`,`is_corrupted`,`type`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ConnectionInfo entity) {
                statement.bindString(1, entity.getVin());
                statement.bindString(2, entity.getName());
                // Colors are stored as their constant name, e.g. PURE_WHITE as "PURE_WHITE";
                // parseColorName must accept every string written here or later reads of the row
                // throw.
                statement.bindString(3, VehicleDaoImpl.this.colorToString(entity.getColor()));
                // The flag is stored as 1 or 0; getRequestFlow treats any nonzero value as true.
                statement.bindLong(4, entity.isCorrupted() ? 1L : 0L);
                statement.bindString(5, VehicleDaoImpl.this.typeToString(entity.getType()));
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (ConnectionInfo) obj);
            }
        };
        this.deleteVehicle = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `vehicle` WHERE `vin` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ConnectionInfo entity) {
                statement.bindString(1, entity.getVin());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (ConnectionInfo) obj);
            }
        };
        this.updateGenXOnline = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `gen_x_online_data` SET `vin` = ?,`public_key` = ?,`sts` = ?,`revision` = ?,`beacon_major` = ?,`beacon_minor` = ? WHERE `vin` = ?";
            }

            public void bind(SupportSQLiteStatement statement, GenXOnlineVehicleData entity) {
                statement.bindString(1, entity.getVin());
                statement.bindBlob(2, entity.getPublicKey());
                statement.bindBlob(3, entity.getSharedTransceiverSecret());
                statement.bindLong(4, entity.getRevision());
                statement.bindLong(5, entity.getBeaconMajor());
                statement.bindLong(6, entity.getBeaconMinor());
                // Index 7 repeats the vin for the WHERE clause, so the row is matched by its own
                // vin and the key is rewritten unchanged; an entity whose vin has no row updates
                // nothing.
                statement.bindString(7, entity.getVin());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (GenXOnlineVehicleData) obj);
            }
        };
        this.updateVehicle = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `vehicle` SET `vin` = ?,`name` = ?,`color` = ?,`is_corrupted` = ?,`type` = ? WHERE `vin` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ConnectionInfo entity) {
                statement.bindString(1, entity.getVin());
                statement.bindString(2, entity.getName());
                statement.bindString(3, VehicleDaoImpl.this.colorToString(entity.getColor()));
                statement.bindLong(4, entity.isCorrupted() ? 1L : 0L);
                statement.bindString(5, VehicleDaoImpl.this.typeToString(entity.getType()));
                // Same scheme as the genX update: five SET values, then the vin again as the
                // sixth, WHERE parameter.
                statement.bindString(6, entity.getVin());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (ConnectionInfo) obj);
            }
        };
        this.deleteVehicleQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by a raw vin string, for callers holding no ConnectionInfo; the
                // deleteVehicle method uses this statement, not the deleteVehicle adapter.
                return "delete from vehicle where vin = ?";
            }
        };
        this.updateNameQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes the name column only; the vin is the second parameter.
                return "update vehicle set name = ? where vin = ?";
            }
        };
        this.updateColorQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes the color column only; the vin is the second parameter.
                return "update vehicle set color = ? where vin = ?";
            }
        };
    }

    /**
     * Returns an empty list on every call.
     */
    public static List getRequiredTypes() {
        return Collections.emptyList();
    }

    @Override
    public Object storeVehicle(final ConnectionInfo vehicle, Continuation completion) {
        // The true flag runs the Callable as a transaction on Room's executor; inside,
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // from insert rolls back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertVehicle.insert(vehicle);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object saveAll(final List vins, Continuation completion) {
        // Runs the VehicleSource default, given this DAO, through RoomDatabaseKt.withTransaction.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> VehicleSource.DefaultImpls.saveAll(this, vins, (Continuation) continuation), completion);
    }

    @Override
    public Object updateAllGenX(final List vins, Continuation completion) {
        // Like saveAll, runs the interface's default updateAllGenX with this DAO inside one
        // withTransaction, so its individual writes commit or roll back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> VehicleSource.DefaultImpls.updateAllGenX(this, vins, (Continuation) continuation), completion);
    }

    @Override
    public Object deleteVehicle(final String vin, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction opens and released in
                // the outer finally, after endTransaction, so it goes back to the pool even when
                // the delete throws.
                SupportSQLiteStatement statement = deleteVehicleQuery.acquire();
                statement.bindString(1, vin);
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is discarded; deleting an unknown vin succeeds
                        // and changes nothing.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteVehicleQuery.release(statement);
                }
                return result;
            }
        }, completion);
    }

    @Override
    public Object updateColor(final String vin, final VehicleColor color, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = updateColorQuery.acquire();
                // Binding order follows the SQL: the color string from colorToString at index 1,
                // the vin at index 2.
                statement.bindString(1, colorToString(color));
                statement.bindString(2, vin);
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        // Rows whose vin does not match are untouched, and the call still returns
                        // normally.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateColorQuery.release(statement);
                }
                return result;
            }
        }, completion);
    }

    @Override
    public Object renameVehicle(final String vin, final String name, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = updateNameQuery.acquire();
                // The new name is index 1 and the vin index 2, matching "set name = ? where vin =
                // ?".
                statement.bindString(1, name);
                statement.bindString(2, vin);
                Unit result;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateNameQuery.release(statement);
                }
                return result;
            }
        }, completion);
    }

    @Override
    public Object saveVehicle(final StoredVehicle item, Continuation completion) {
        // Delegates to the interface default inside one withTransaction, so every write it issues
        // through this DAO shares that transaction.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> VehicleSource.DefaultImpls.saveVehicle(this, item, (Continuation) continuation), completion);
    }

    @Override
    public Object updateGenX(final GenXOnlineVehicleData item, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle runs the UPDATE OR ABORT keyed on the item's vin; it never inserts,
                    // so a vin without a gen_x_online_data row stays absent until storeGenX
                    // creates one.
                    updateGenXOnline.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object storeGen1Data(final Gen1Data gen1Data, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // OR IGNORE insert: storing a conflicting Gen1Data leaves the existing row as
                    // it was.
                    insertGen1.insert(gen1Data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object storeGenX(final GenXOnlineVehicleData genXOnlineVehicleData, Continuation completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertGenXOnline.insert(genXOnlineVehicleData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Flow getRequestFlow() {
        // The query is acquired once per returned Flow and reused on every re-run of call; it is
        // released only in the Callable's finalize.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from vehicle", 0);
        // Listing all three tables makes the flow re-run the read when any of them changes, so new
        // gen1 or genX rows show up even if the vehicle table is unchanged.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"gen1_data", "gen_x_online_data", "vehicle"}, new Callable() {
            @Override
            public List call() {
                // One transaction covers the vehicle read and both related lookups, so each
                // emitted list comes from a single transaction.
                database.beginTransaction();
                List result;
                try {
                    Cursor cursor = DBUtil.query(database, sql, true, null);
                    try {
                        int vinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                        int corruptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_corrupted");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        // Both maps start with each vin as a key and a null value; a vin seen on
                        // two rows becomes one key.
                        ArrayMap gen1Map = new ArrayMap();
                        ArrayMap genXMap = new ArrayMap();
                        while (cursor.moveToNext()) {
                            gen1Map.put(cursor.getString(vinIndex), null);
                            genXMap.put(cursor.getString(vinIndex), null);
                        }
                        // Rewinds to before the first row so the second loop sees every row again
                        // after the first pass used up the cursor.
                        cursor.moveToPosition(-1);
                        // Fills the map values in place; vins with no matching row keep null.
                        loadGen1(gen1Map);
                        loadGenXOnlineVehicleData(genXMap);
                        result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String vin = cursor.getString(vinIndex);
                            String name = cursor.getString(nameIndex);
                            // An unknown color or type string throws IllegalArgumentException
                            // here, so setTransactionSuccessful is never reached and this read
                            // fails.
                            VehicleColor color = parseColorName(cursor.getString(colorIndex));
                            boolean isCorrupted = cursor.getInt(corruptedIndex) != 0;
                            ConnectionInfo.ConnectionType type = parseType(cursor.getString(typeIndex));
                            // Looked up by the row's vin; null when no gen1_data row exists for
                            // it, and likewise for the genX lookup below.
                            Gen1Data gen1Data = (Gen1Data) gen1Map.get(cursor.getString(vinIndex));
                            GenXOnlineVehicleData genXData = (GenXOnlineVehicleData) genXMap.get(cursor.getString(vinIndex));
                            result.add(new VehicleSource.QueriedVehicle(vin, name, color, isCorrupted, type, gen1Data, genXData));
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            public void finalize() {
                // Returns the shared query to Room once the Callable is garbage-collected, since
                // the flow may call it many times before then.
                sql.release();
            }
        });
    }

    @Override
    public Flow getResultFlow() {
        // Built by the interface default from this DAO.
        return VehicleSource.DefaultImpls.getResultFlow(this);
    }

    /**
     * Callback for recursiveFetchArrayMap: each chunk re-enters loadGen1, and the Unit result
     * satisfies the callback's return type.
     */
    public final Unit fetchGen1Chunk(ArrayMap chunk) {
        loadGen1(chunk);
        return Unit.INSTANCE;
    }

    public final Unit fetchGenXOnlineChunk(ArrayMap chunk) {
        loadGenXOnlineVehicleData(chunk);
        return Unit.INSTANCE;
    }

    /**
     * Expects a map keyed by vin and replaces each value in place with the matching Gen1Data; it
     * opens no transaction of its own, and getRequestFlow calls it inside one.
     */
    public final void loadGen1(ArrayMap vinsMap) {
        Set vinSet = vinsMap.keySet();
        // No keys means no query is built or run.
        if (vinSet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks to stay under SQLite's variable limit
        if (vinsMap.size() > 999) {
            // The large map is split and each piece comes back through fetchGen1Chunk into this
            // method, so only the path below issues SQL.
            RelationUtil.recursiveFetchArrayMap(vinsMap, false, chunk -> fetchGen1Chunk((ArrayMap) chunk));
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `vin`,`device_identifier`,`bluetooth_name` FROM `gen1_data` WHERE `vin` IN (");
        int inputSize = vinSet.size();
        // Adds one comma-separated placeholder per key, e.g. 3 keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.append(")").toString(), inputSize);
        int argIndex = 1;
        // Binds in keySet iteration order from index 1, one value per placeholder; each key is
        // cast to String.
        for (Object vin : vinSet) {
            query.bindString(argIndex, (String) vin);
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // A missing vin column returns early, leaving every value null.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "vin");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                // Only vins that were requested get a value.
                if (vinsMap.containsKey(key)) {
                    // Fields are read by fixed positions 0 to 2, matching the SELECT column order,
                    // not by name.
                    String vin = cursor.getString(0);
                    String deviceIdentifier = cursor.getString(1);
                    String bluetoothName = cursor.getString(2);
                    // If several rows share a vin, the last one read wins.
                    vinsMap.put(key, new Gen1Data(vin, deviceIdentifier, bluetoothName));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same contract as loadGen1 for gen_x_online_data: values are replaced in place with
     * GenXOnlineVehicleData, and vins with no row stay null.
     */
    public final void loadGenXOnlineVehicleData(ArrayMap vinsMap) {
        Set keySet = vinsMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks to stay under SQLite's variable limit
        if (vinsMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(vinsMap, false, chunk -> fetchGenXOnlineChunk((ArrayMap) chunk));
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `vin`,`public_key`,`sts`,`revision`,`beacon_major`,`beacon_minor` FROM `gen_x_online_data` WHERE `vin` IN (");
        int inputSize = keySet.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (Object vin : keySet) {
            query.bindString(argIndex, (String) vin);
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "vin");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (vinsMap.containsKey(key)) {
                    // Positions 0 to 5 follow the SELECT list: vin text, key and secret blobs,
                    // then revision and the two beacon numbers read as int.
                    vinsMap.put(key, new GenXOnlineVehicleData(cursor.getString(0), cursor.getBlob(1), cursor.getBlob(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Inverse of colorToString: a name outside the twelve cases throws IllegalArgumentException,
     * and a null name makes the String switch throw NullPointerException.
     */
    public final VehicleColor parseColorName(String name) {
        switch (name) {
            case "MOONLIGHT":
                return VehicleColor.MOONLIGHT;
            case "SECHURA_BEIGE":
                return VehicleColor.SECHURA_BEIGE;
            case "TAMARIND_BROWN":
                return VehicleColor.TAMARIND_BROWN;
            case "PURE_WHITE":
                return VehicleColor.PURE_WHITE;
            case "ORYX_WHITE":
                return VehicleColor.ORYX_WHITE;
            case "SILICIUM_GREY":
                return VehicleColor.SILICIUM_GREY;
            case "ANTIMONIAL_SILVER":
                return VehicleColor.ANTIMONIAL_SILVER;
            case "BLACK":
                return VehicleColor.BLACK;
            case "DEEP_BLACK":
                return VehicleColor.DEEP_BLACK;
            case "MALBEC_RED":
                return VehicleColor.MALBEC_RED;
            case "AQUAMARINE":
                return VehicleColor.AQUAMARINE;
            case "JUNIPER_GREEN":
                return VehicleColor.JUNIPER_GREEN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + name);
        }
    }

    /**
     * Writes each constant as its own name; a VehicleColor constant without a case here throws
     * when stored, and a null color throws NullPointerException from the switch.
     */
    public final String colorToString(VehicleColor value) {
        switch (value) {
            case PURE_WHITE:
                return "PURE_WHITE";
            case SILICIUM_GREY:
                return "SILICIUM_GREY";
            case ANTIMONIAL_SILVER:
                return "ANTIMONIAL_SILVER";
            case ORYX_WHITE:
                return "ORYX_WHITE";
            case MOONLIGHT:
                return "MOONLIGHT";
            case AQUAMARINE:
                return "AQUAMARINE";
            case BLACK:
                return "BLACK";
            case SECHURA_BEIGE:
                return "SECHURA_BEIGE";
            case DEEP_BLACK:
                return "DEEP_BLACK";
            case JUNIPER_GREEN:
                return "JUNIPER_GREEN";
            case TAMARIND_BROWN:
                return "TAMARIND_BROWN";
            case MALBEC_RED:
                return "MALBEC_RED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverses typeToString for the three stored type strings; any other text throws
     * IllegalArgumentException.
     */
    public final ConnectionInfo.ConnectionType parseType(String name) {
        switch (name) {
            case "GEN1":
                return ConnectionInfo.ConnectionType.GEN1;
            case "GENX_ONLINE":
                return ConnectionInfo.ConnectionType.GENX_ONLINE;
            case "QR_PAIRED":
                return ConnectionInfo.ConnectionType.QR_PAIRED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + name);
        }
    }

    /**
     * Each of the three types is stored under its own name, so parseType must accept the same
     * strings.
     */
    public final String typeToString(ConnectionInfo.ConnectionType value) {
        switch (value) {
            case GEN1:
                return "GEN1";
            case GENX_ONLINE:
                return "GENX_ONLINE";
            case QR_PAIRED:
                return "QR_PAIRED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }
}
