/*
 * Returns a fixed, untranslated message as Any when no vehicle is selected.
 */
package com.vw.remote.vehicledashboard

object RpaNullVehicleMessage : () -> Any {
    override fun invoke(): Any {
        return "Cannot start RPA, selected vehicle is null!"
    }
}
