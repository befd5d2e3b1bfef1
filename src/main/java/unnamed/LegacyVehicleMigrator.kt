/*
 * Opens the Room database with three registered migrations and, on construction, starts a
 * background coroutine that imports vehicles from a legacy JSON file. The coroutine runs in
 * GlobalScope on the IO dispatcher, so the constructor returns before the import ends, and nothing
 * cancels it. The nested serializable classes mirror the legacy JSON shape, and each legacy entry
 * is stored as a Gen1Session record.
 */
package unnamed

import android.content.Context
import com.vw.remote.persistence.AppDatabase
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File

public class LegacyVehicleMigrator(
    context: Context,
) {
    public val database: AppDatabase = Room
        .databaseBuilder(
            context,
            AppDatabase::class.java,
            "vw-park-assist"
        )
        .addMigrations(
            VehicleMigration1To2.INSTANCE,
            VehicleMigration2To3,
            VehicleMigration3To4,
        )
        .build()

    /**
     * Property initializers and init blocks run in declaration order, so database is already built
     * when this starts the import that writes to it.
     */
    init {
        context.startMigration()
    }

    private fun Context.startMigration() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                migrateLegacyFile(this@startMigration)
            }
        }
    }

    // Moves the vehicles of the old JSON file into the database, then removes the file.
    private suspend fun migrateLegacyFile(context: Context) {
        val path = File(context.filesDir, "vehicleList")
        val exists = path.exists()

        if (!exists) {
            return
        }

        // If the text is not valid for VehicleList, decoding throws inside the coroutine, and the
        // file is left in place.
        val vehicleList = context.openFileInput("vehicleList").bufferedReader().use { br ->
            val inc = br.readText()
            Json.decodeFromString(VehicleList.serializer(), inc)
        }

        database.vehicleSource().saveAll(
            requests = vehicleList.vehicleList.map { entry ->
                StoredVehicle.Gen1Session(
                    id = entry.vin,
                    name = entry.name,
                    color = VehicleColor.entries[entry.color.ordinal],
                    isCorrupted = entry.devicePairingCorrupted,
                    gen1Data = Gen1Data(
                        vin = entry.vin,
                        deviceIdentifier = entry.deviceIdentifier,
                        bluetoothName = entry.bluetoothName,
                    ),
                )
            }
        )

        // The file is removed only after saveAll returns, so a failed save leaves it to be read
        // again on the next construction.
        path.delete()
    }

    @Serializable
    @SerialName("com.vw.remote.persistence.DatabaseProvider.VehicleList")
    public data class VehicleList(
        val vehicleList: List<LegazyMigrationVehicle>,
    )

    @Serializable
    @SerialName("com.vw.remote.persistence.DatabaseProvider.LegazyMigrationVehicle")
    public data class LegazyMigrationVehicle(
        public val deviceIdentifier: String,
        public val vin: String,
        @SerialName("vehicleName")
        public val name: String,
        public val bluetoothName: String,
        @SerialName("vehicleColor")
        public val color: ColorAsEnum,
        public val devicePairingCorrupted: Boolean,
    ) {
        override fun toString(): String {
            return "LegazyMigrationVehicle(deviceIdentifier=${deviceIdentifier}, vin=${vin}, name=${name}, bluetoothName=${bluetoothName}, color=${color}, devicePairingCorrupted=${devicePairingCorrupted})"
        }
    }

    /**
     * The legacy JSON stores a color as an object holding its ordinal, for example {"ordinal": 1}.
     */
    @Serializable
    @SerialName("com.vw.remote.persistence.DatabaseProvider.ColorAsEnum")
    public data class ColorAsEnum(
        public val ordinal: Int,
    )
}
