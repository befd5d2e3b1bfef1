/*
 * Returns the fixed error text for a vehicle whose pairing is corrupted.
 */
package com.vw.remote.vehicledashboard

object PairingErrorMessage : () -> String {
    override fun invoke(): String {
        return "Cannot start RPA, selected vehicle's pairing is corrupted!"
    }
}
