/*
 * Returns a fixed, untranslated message as Any for a stub dda vehicle.
 */
package com.vw.remote.vehicledashboard

object RpaStubDdaMessage : () -> Any {
    override fun invoke(): Any {
        return "Cannot start RPA, selected vehicle is a stub dda!"
    }
}
