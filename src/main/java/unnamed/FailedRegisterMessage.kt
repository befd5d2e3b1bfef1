/*
 * Supplies the warning text that RegisterPairingsCallback logs when registration reports an error.
 */
package unnamed

object FailedRegisterMessage : () -> String {
    override fun invoke(): String = "updateRegisteredPairings(): Failed to register vehicles"
}
