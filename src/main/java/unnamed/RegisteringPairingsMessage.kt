/*
 * Builds the log text listing the pairings being registered, joined with commas.
 */
package unnamed

class RegisteringPairingsMessage(
    private val pairings: List<Pairing>
) : () -> String {
    override fun invoke(): String = "updateRegisteredPairings(): Registering '${pairings.joinToString()}'"
}
