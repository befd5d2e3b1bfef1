/*
 * Returns a fixed, untranslated message as Any for a vehicle out of range.
 */
package com.vw.remote.vehicledashboard

object RpaNotInRangeMessage : () -> Any {
    override fun invoke(): Any {
        return "Cannot start RPA, selected vehicle is not in range!"
    }
}
