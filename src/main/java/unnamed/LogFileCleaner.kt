package unnamed

import java.io.File
import java.util.Date

object LogFileCleaner {
    // Deletes the files in directory last modified before date.
    fun deleteOlderThan(directory: File, date: Date) {
        directory.listFiles()?.filter { it.isFile && it.lastModified() < date.time }?.forEach { it.deleteQuietly() }
    }
}
