/*
 * Declares the Room database, which exposes one VehicleSource accessor.
 */
package com.vw.remote.persistence

import androidx.room.RoomDatabase
import unnamed.VehicleSource

abstract class AppDatabase : RoomDatabase() {
  abstract fun vehicleSource(): VehicleSource
}
