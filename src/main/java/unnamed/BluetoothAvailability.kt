/*
 * Turns the Bluetooth adapter's on/off state into a cold flow of Availability values. Each
 * collection emits the adapter's current state, then one value per state-change broadcast, and
 * unregisters its receiver when collection ends.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import unnamed.AvailabilityProvider.Availability

class BluetoothAvailability(context: Context) :
  AvailabilityProvider {

  override val stateFlow = callbackFlow {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
          // A missing state extra falls back to Int.MIN_VALUE, so it counts as UNAVAILABLE.
          val isEnabled = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE) ==
            BluetoothAdapter.STATE_ON
          trySend(isEnabled.toAvailability())
        }
      }
    }

    // Registering before reading the current state means a change during the read still arrives as
    // a broadcast.
    context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    try {
      val manager = context.getSystemService(BluetoothManager::class.java)
      val adapter = manager?.adapter
      val availability = (adapter?.isEnabled == true).toAvailability()
      send(availability)
    } catch (e: Throwable) {
      context.unregisterReceiver(receiver)
      throw e
    }

    awaitClose { context.unregisterReceiver(receiver) }
  }

  private fun Boolean.toAvailability(): Availability {
    return if (this) {
      Availability.AVAILABLE
    } else {
      Availability.UNAVAILABLE
    }
  }
}
