/*
 * Relays beacon scanner found and lost events to the rest of the app as GenX in-range and
 * out-of-range broadcasts. onReceive first maps the incoming action to a log label, an outgoing
 * action and a broadcast name. Any other action is only logged as a warning. For the two known
 * actions, it reads the Beacon extra, attaches it to a new intent under
 * VehicleManager.INTENT_EXTRAS_BEACON, and sends that intent with a permission built from the
 * package name. It keeps no state between calls.
 */
package technology.cariad.cat.genx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.Beacon
import unnamed.LogRecord
import unnamed.Logger

internal class VehicleManagerBeaconReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    Logger.log(
      LogRecord(
        "GenX",
        LogLevel.VerboseLevel,
        { "onReceive(): Action = ${intent.action}" },
        null,
        correctedClassFromThisDoNotUse(),
        Thread.currentThread().name
      )
    )

    // Only the else branch clears this flag, so unknown actions never reach extraction or sending.
    var broadcastForExternalBeaconReceiverRequired = true

    // These stay null for unknown actions; they are read only inside the flag-guarded block below.
    var name: String? = null
    var action: String? = null
    var broadcastName: String? = null

    // Scanner beacon events are forwarded as GenX range broadcasts
    when (intent.action) {
      "technology.cariad.cat.beaconscanner.action.BEACON_FOUND" -> {
        name = "Found"
        action = "technology.cariad.cat.genx.action.BEACON_IN_RANGE"
        broadcastName = "BEACON_IN_RANGE"
      }
      "technology.cariad.cat.beaconscanner.action.BEACON_LOST" -> {
        name = "Lost"
        action = "technology.cariad.cat.genx.action.BEACON_OUT_OF_RANGE"
        broadcastName = "BEACON_OUT_OF_RANGE"
      }
      else -> {
        broadcastForExternalBeaconReceiverRequired = false
        logWarn("GenX", null) { "onReceive(): Received unknown action: '${intent.action}' -> Ignore" }
      }
    }

    if (broadcastForExternalBeaconReceiverRequired) {
      // API 33 and later use the typed overload, and older releases fall back to the deprecated
      // one. The beacon is null when the extra is absent, and it is still attached and sent.
      val beacon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(
          "EXTRA_BEACON",
          Beacon::class.java
        )
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Beacon>("EXTRA_BEACON")
      }

      val sendIntent = Intent(action)
      sendIntent.putExtra(VehicleManager.INTENT_EXTRAS_BEACON, beacon)

      // The broadcast is only sent while the app is not in the resumed state
      val appInForeground =
        ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED

      if (!appInForeground) {
        Logger.log(
          LogRecord(
            "GenX",
            LogLevel.DebugLevel,
            {
              "onReceive(): $name beacon = $beacon. " +
                "-> Sending the '$broadcastName' broadcast."
            },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
          )
        )
        // Only receivers holding this permission get the broadcast; for example, package
        // com.example.app requires com.example.app.genx.permission.BEACON_RANGING.
        context.sendBroadcast(
          sendIntent,
          "${context.packageName}.genx.permission.BEACON_RANGING"
        )
      } else {
        // While the app is resumed, the event is dropped and only this verbose log records it.
        Logger.log(
          LogRecord(
            "GenX",
            LogLevel.VerboseLevel,
            {
              "onReceive(): $name beacon = $beacon. " +
                "-> App is active -> Do not send $broadcastName broadcast."
            },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
          )
        )
      }
    }
  }
}
