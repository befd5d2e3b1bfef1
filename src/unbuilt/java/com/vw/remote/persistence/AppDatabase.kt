package com.vw.remote.persistence

import unnamed.DatabaseContext
import unnamed.VehicleSource

/**
 * Base for the app database; subclasses supply the vehicle source accessor.
 */
abstract class AppDatabase : DatabaseContext() {
  abstract fun vehicleSource(): VehicleSource
}
