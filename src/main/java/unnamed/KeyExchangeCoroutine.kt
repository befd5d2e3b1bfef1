/*
 * Turns key exchange results into pairings, stores each one locally and hands it to the plugin, if
 * one exists. It then reports success on the main thread to the listener, or logs a warning when
 * no listener is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform
import technology.cariad.cat.genx.KeyExchangeInformation
import technology.cariad.cat.lcclog.logWarn
import unnamed.QRCodePairing.PairingEventListener

suspend fun keyExchangeCoroutine(
    keyExchanges: List<KeyExchangeInformation>,
    listener: PairingEventListener?,
    scope: CoroutineScope,
    pairingManager: PairingManager
) {
    // Each pairing is kept, and handed to the parking part (the plugin's pairings), which learns of it at once.
    keyExchanges
        .map { it.toPairing() }
        .forEach {
            pairingManager.addOrUpdateLocalPairing(it)
            KoinPlatform.getKoin().get<RpaPluginProvider>().pluginState.value?.pair(PairingEvent.Event(it))
        }

    listener?.let {
        // Only the first entry's VIN is reported, so the list must not be empty when a listener is
        // set, because first() throws on an empty list.
        val vin = keyExchanges.first().vin

        // The callback runs on the main dispatcher, and this function suspends until it returns.
        withContext(Dispatchers.Main) { it.onKeyExchangeSucceeded(vin) }
    } ?: scope.logWarn("Car2PhonePairing", null) { "onKeyExchangeSucceeded(): No QRCodePairingDelegate set" }
}
