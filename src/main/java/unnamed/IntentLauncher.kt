package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Hands an intent (FileSharer's share intents) to Android's share sheet; from a context that is no
 * activity the sheet starts as a new task.
 */
object IntentLauncher {
    fun start(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
