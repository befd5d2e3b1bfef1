package unnamed

import android.content.Context
import android.content.Intent
import java.io.File

/** Starts another app's activity for an intent (sharing files); throws when no app takes it. */
object IntentLauncher {
    fun start(context: Context, intent: Intent) =
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Deletes a file, or a folder with its content, ignoring what cannot be deleted. */
fun deleteQuietly(file: File) {
    runCatching { file.deleteRecursively() }
}
