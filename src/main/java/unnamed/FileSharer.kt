/*
 * Shares files from the app cache through a send intent, either one file as it is or several files
 * packed into one zip archive. buildShareIntent turns a file into a FileProvider content URI and
 * wraps it in an ACTION_SEND intent with read permission. shareFile and zipAndShareFiles both use
 * it, then switch to the main dispatcher to hand the intent to IntentLauncher.start.
 * zipAndShareFiles first works on the IO dispatcher: it clears cacheDir/cache/zip, writes the new
 * archive there and only then builds the intent. When no activity can take the intent, or the zip
 * step throws an IOException, the failure is logged and dialogText is shown.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileSharer {
    // Callers (LegalDocumentLoader) reach the sharer as FileSharer.instance.
    val instance: FileSharer
        get() = this

    // Get the FileProvider URI for the file.
    fun getFileUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider", so it must match the FileProvider
        // declared for this app, and the file must lie under one of its configured paths or
        // getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    private fun cacheFolder(context: Context): File {
        val folder = File(context.cacheDir, "cache")
        // The mkdir result is ignored, since an existing folder is fine; it creates only this one
        // level.
        folder.mkdir()

        return folder
    }

    // Where we store zip files that are shared
    private fun zipFolder(context: Context): File {
        // This relies on cacheFolder having created the parent already, because mkdir does not
        // create missing parents.
        val folder = File(cacheFolder(context), "zip")
        folder.mkdir()

        return folder
    }

    // Build a share intent and put the passed in file as the stream.
    fun buildShareIntent(context: Context, file: File, mimeType: String): Intent {
        val sendIntent = Intent(Intent.ACTION_SEND)
        val fileUri = getFileUri(context, file)

        // Assigning flags replaces any others; read access lets the receiving app open the content
        // URI.
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        sendIntent.type = mimeType
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

        return sendIntent
    }

    // Share a file using a supported Android Intent.
    suspend fun shareFile(
        context: Context,
        file: File,
        mimeType: String,
        dialogText: String
    ) {
        val sendIntent = buildShareIntent(context, file, mimeType)

        withContext(Dispatchers.Main) {
            try {
                IntentLauncher.start(context, sendIntent)
            } catch (e: ActivityNotFoundException) {
                AppLogger.warnThrowable(e) { "shareFile(): The file could not be shared!" }

                DialogManager.show(dialogText)
            }
        }
    }

    // Compresses a list of files into a ZIP archive and shares the archive using an Android Intent.
    suspend fun zipAndShareFiles(filesToZip: List<File>, context: Context, dialogText: String) {
        // Deleting, compressing and file reads stay off the main thread; only the launch switches
        // to Main.
        withContext(Dispatchers.IO) {
            try {
                val directory = zipFolder(context)

                // Clean up old zip files.
                directory.listFiles()?.let { files ->
                    if (files.isNotEmpty()) {
                        for (file in files) {
                            // Every earlier archive is removed, so the folder holds only the
                            // newest zip; listFiles gives null when the folder is missing, and
                            // then nothing is deleted.
                            file.deleteQuietly()
                        }
                    }
                }

                // Compress filesToZip into zipFile.
                val zipFileName =
                        "logs-" + SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.ENGLISH)
                        .format(Date()) + ".zip"

                // The name only goes down to the minute, so two shares in the same minute get the
                // same name, but the wipe above has already removed the older file.
                val zipFile = File(directory, zipFileName)

                val out = ZipOutputStream(
                    BufferedOutputStream(
                        FileOutputStream(zipFile)
                    ),
                    StandardCharsets.UTF_8
                )
                out.use { zos ->
                    filesToZip.forEach { zip ->
                        FileInputStream(zip).use { fi ->
                            BufferedInputStream(fi).use { origin ->
                                val entry = ZipEntry(zip.name)
                                // Each entry is named by the file name alone, so two inputs with
                                // the same name in different folders give a duplicate entry, and
                                // the ZipException that follows is caught as an IOException below.
                                zos.putNextEntry(entry)
                                origin.copyTo(zos)
                            }
                        }
                    }
                }

                val sendIntent = buildShareIntent(context, zipFile, "application/zip")

                // Share it
                withContext(Dispatchers.Main) {
                    try {
                        IntentLauncher.start(context, sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        AppLogger.warnThrowable(e) { "zipAndShareFiles(): $dialogText" }

                        DialogManager.show(dialogText)
                    }
                }
            } catch (e: IOException) {
                // This also catches a missing input file, because FileInputStream throws
                // FileNotFoundException.
                AppLogger.warnThrowable(e) { "zipAndShareFiles(): The files could not be shared!" }
                DialogManager.show(dialogText)
            }
        }
    }
}
