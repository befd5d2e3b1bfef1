/*
 * Loads HTML for the legal pages (imprint, data privacy, terms of use) and builds a local HTML
 * document for the no-type case. Subclasses supply the base URL, language segment, asset folder
 * and remote loader. getLegalText chains these into a fallback order: stored copy, fresh download,
 * stored copy again, bundled assets, and finally English. The selected type lives in a
 * TypeStateHolder and is changed only through the select methods. loadAllLegalHtml fills four
 * per-type fields that getHtmlFor reads, so a type yields null until that load has run. The class
 * can also zip and share the newest log files and check whether the saved download timestamp is
 * stale.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import com.vw.remote.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the current legal type and the loaded HTML for each type, and leaves URL, language and
 * asset layout to subclasses through the abstract hooks.
 */
abstract class LegalDocumentLoader(type: LegalType) : ContextHostBase() {
    /**
     * Read-only view of the same holder that getTypeState returns; the type inside changes only
     * via setLegalType.
     */
    val legalType: TypeStateHolder get() = typeState
    /**
     * Starts with the type passed to the constructor; setLegalType writes to it later.
     */
    private val typeState = TypeStateHolder(type)

    companion object {
        // Fixed address exposed through getConsentTextsUrl; nothing else in this class reads it.
        private val CONSENT_TEXTS_URL = "https://consent.example/consent/v1/texts"

        // @JvmStatic lets Java callers use LegalDocumentLoader.getConsentTextsUrl() without going
        // through the Companion instance.
        @JvmStatic
        fun getConsentTextsUrl(): String {
            return CONSENT_TEXTS_URL
        }
    }

    fun getTypeState(): TypeStateHolder = typeState

    // The ten most recently modified files
    private fun newestLogFiles(): List<File> {
        // listFiles returns null when the directory is missing or unreadable, which the elvis
        // turns into an empty list. Sorting newest-first before take(10) keeps the ten latest;
        // with 3 files all 3 are returned.
        return File(ParkingLogger.logDirectoryPath(applicationContext)).listFiles()?.sortedByDescending {
            it.lastModified()
        }?.take(10) ?: emptyList()
    }
    
    // Separate holder for each legal type
    private var imprintHtml: String? = null
    /**
     * Like the other three cached fields, this stays null until loadAllLegalHtml assigns it, and
     * getHtmlFor returns it as is.
     */
    private var dataPrivacyHtml: String? = null
    private var termsOfUseHtml: String? = null
    /**
     * Filled from buildHtmlDocument, not from the remote loader.
     */
    private var noTypeHtml: String? = null

    /**
     * Its result is the first part of the download URL that downloadLegalHtml builds.
     */
    protected abstract fun getBaseUrl(legalType: LegalType): String

    /**
     * Inserted between the base URL and the type's path segment when the download URL is built.
     */
    protected abstract fun getLanguageSegment(language: String, legalType: LegalType): String
    /**
     * Names the subfolder under legal_files that loadFromAssets reads from.
     */
    protected abstract fun getAssetFolder(language: String, legalType: LegalType): String

    /**
     * Called once per remote-backed type by loadAllLegalHtml; a null result leaves that type's
     * HTML null.
     */
    protected abstract suspend fun loadRemoteHtml(legalType: LegalType): String?

    private fun getPathSegment(legalType: LegalType): String? {
        // These segments come right before "/latest/html" in the download URL. NoType has no
        // server document, so it maps to null.
        return when (legalType) {
            LegalType.Imprint -> "/brand-imprint"
            is LegalType.DataPrivacy -> "/DataPrivacy"
            LegalType.TermsOfUse -> "/termsofUse"
            LegalType.NoType -> null
        }
    }

    private fun getFileName(legalType: LegalType): String {
        // These names are the asset files loadFromAssets opens inside the language folder.
        return when (legalType) {
            LegalType.Imprint -> "imprint.html"
            is LegalType.DataPrivacy -> "data_privacy.html"
            LegalType.TermsOfUse -> "terms_of_use.html"
            LegalType.NoType -> "imprint.html" // default
        }
    }

    /**
     * Only returns what loadAllLegalHtml last stored; it triggers no loading. For example,
     * DataPrivacy maps to dataPrivacyHtml whatever its constructor argument is, because it is
     * matched with "is".
     */
    protected fun getHtmlFor(type: LegalType): String? {
        val result = when (type) {
            LegalType.Imprint -> imprintHtml
            is LegalType.DataPrivacy -> dataPrivacyHtml
            LegalType.TermsOfUse -> termsOfUseHtml
            LegalType.NoType -> noTypeHtml
            else -> {
                AppLogger.debug { "No legal type selected. Cannot load any data." }
                null
            }
        }
        return result
    }

    /**
     * Scans the log directory on each call; no file list is kept between calls.
     */
    fun hasLogFiles(): Boolean = newestLogFiles().isNotEmpty()

    /**
     * A missing timestamp counts as stale. The timestamp is saved by getLegalText only after a
     * non-empty download has been stored.
     */
    fun isCacheStale(): Boolean {
        // The value is read as epoch seconds, which matches how getLegalText saves it with
        // toEpochSecond.
        val ts = RemoteConfig.getTimestamp()
        return ts == null ||
        ts.fromEpochSecond().isOutdated()
    }


    fun setLegalType(type: LegalType) {
        // Writes only when the type differs, so setting the current type again leaves the holder
        // untouched.
        if (type != typeState.value) {
            typeState.value = type
        }
    }

    fun selectNoType() {
        setLegalType(LegalType.NoType)
    }

    fun selectDataPrivacy() {
        // Selects data privacy with the constructor argument false, the same value
        // loadAllLegalHtml uses for its data privacy load.
        setLegalType(LegalType.DataPrivacy(false))
    }
    fun selectImprint() {
        setLegalType(LegalType.Imprint)
    }

    fun selectTermsOfUse() {
        setLegalType(LegalType.TermsOfUse)
    }

    /**
     * Zips the up to ten newest files from the log directory and
     * hands them to the share flow; it does not delete them here. The list is read again on the IO
     * dispatcher, so the files shared are the ones present when the coroutine runs.
     */
    fun shareLogFiles() {
        if (hasLogFiles()) {
            // The guard above runs on the caller's thread; the coroutine runs in GlobalScope, so
            // it is not cancelled along with the caller.
            GlobalScope.launch(Dispatchers.IO) {
                val logFiles: List<File> = newestLogFiles()
                // The title comes from a string resource and is passed on as the share title for
                // the zip.
                val title = AppResources.getString2(R.string.share_legal_files_zip_title)
                FileSharer.zipAndShareFiles(logFiles, applicationContext, title)
            }
        }
    }

    /**
     * Runs the three remote loads one after another, then builds the no-type page locally. Each
     * field is overwritten, including with null when a remote load returns null.
     */
    suspend fun loadAllLegalHtml(context: Context) {
        imprintHtml = loadRemoteHtml(LegalType.Imprint)
        dataPrivacyHtml = loadRemoteHtml(LegalType.DataPrivacy(false))
        termsOfUseHtml = loadRemoteHtml(LegalType.TermsOfUse)
        noTypeHtml = buildHtmlDocument(context)
    }



    /**
     * Builds the URL, fetches it on the IO dispatcher and returns the whole body as text, or null
     * when an IOException occurs.
     */
    private suspend fun downloadLegalHtml(lang: String, legalType: LegalType): String? {
        val languageSegment = getLanguageSegment(lang, legalType)
        val pathSegment = getPathSegment(legalType)
        // Example: with base "B", language segment "/de" and Imprint, the URL is
        // "B/de/brand-imprint/latest/html".
        val legalUrl = "${getBaseUrl(legalType)}$languageSegment$pathSegment/latest/html"

        AppLogger.debug { "url for loading legal files from server: $legalUrl" }

        return withContext(Dispatchers.IO) {
            val connection = URL(legalUrl).openConnection() as HttpURLConnection
            // The read timeout is 60 seconds; no connect timeout is set here, so the connection's
            // default applies.
            connection.readTimeout = 60_000
            try {
                // For HTTP error statuses HttpURLConnection throws an IOException from
                // inputStream, so those responses also end in the catch and give null.
                connection.inputStream.bufferedReader().readText()
            } catch (e: IOException) {
                AppLogger.error { "an error occurred while fetching legal html content from server: $e" }
                null
            } finally {
                // Runs after both success and failure, so the connection is released in either
                // case.
                connection.disconnect()
            }
        }
    }



    /**
     * Builds a full HTML page from the header, the logo data URI, a fixed address block and the
     * raw template resource.
     */
    protected fun buildHtmlDocument(context: Context): String {
        // use closes the resource stream after readText, even if reading throws.
        val template = context.resources.openRawResource(R.raw.legal_template).bufferedReader().use {
            it.readText()
        }

          // The template is inserted inside pre as it stands, so its line breaks are kept as plain
          // text.
          return """<!DOCTYPE HTML>
   <html>
       <head>
           <meta charset="utf-8">
           <meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0' name='viewport' />
       </head>
       <body>
           <div style="text-align: center;">
               ${buildHeaderHtml()}            </div>               <div style="text-align: center;">               <img class="logo" src='${buildLogoUri()}'/><br/><br/>
               <strong>Sample Apps GmbH</strong><br>
               Beispielstra&szlig;e 1<br/>
               12345 Beispielstadt<br/>
               <a href="http://www.sample-apps.example">www.sample-apps.example</a>
           </div>
<pre>
$template
</pre>       </body>
   </html>"""
    }


    /**
     * Joins a resource string, a dashed separator paragraph and the version lines into one HTML
     * fragment.
     */
    protected fun buildHeaderHtml(): String {
        return "${AppResources.getString2(R.string.raw_legal_0_0)}<p>-------------</p>${buildVersionInfo()}"
    }

    /**
     * Returns the embedded SVG as a base64 data URI, so the img tag in buildHtmlDocument needs no
     * network or file access.
     */
    protected fun buildLogoUri(): String {
        val svgLogo: String =
        "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0iVVRGLTgiPz4KPHN2ZyB3aWR0aD0iMjIwcHgiIGhlaWdodD0iODBweCIgdmlld0JveD0iMCAwIDIyMCA4MCIgdmVyc2lvbj0iMS4xIiB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHhtbG5zOnhsaW5rPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5L3hsaW5rIj4KICAgIDwhLS0gR2VuZXJhdG9yOiBTa2V0Y2ggNTMuMiAoNzI2NDMpIC0gaHR0cHM6Ly9za2V0Y2hhcHAuY29tIC0tPgogICAgPHRpdGxlPnFtIGxvZ28gYmx1ZSBncmV5PC90aXRsZT4KICAgIDxkZXNjPkNyZWF0ZWQgd2l0aCBTa2V0Y2guPC9kZXNjPgogICAgPGcgaWQ9InFtLWxvZ28tYmx1ZS1ncmV5IiBzdHJva2U9Im5vbmUiIHN0cm9rZS13aWR0aD0iMSIgZmlsbD0ibm9uZSIgZmlsbC1ydWxlPSJldmVub2RkIj4KICAgICAgICA8ZyBpZD0iUXVhcnRldHRNb2JpbGUtV2hpdGUiIHRyYW5zZm9ybT0idHJhbnNsYXRlKDEwLjAwMDAwMCwgOC4wMDAwMDApIiBmaWxsLXJ1bGU9Im5vbnplcm8iPgogICAgICAgICAgICA8cGF0aCBkPSJNNzMuMDYxMjQ0LDI2LjIwNTc0MTYgTDcyLjc1Nzg5NDcsMjQuMjg2MTI0NCBMNjguOTUxMTk2MiwyNC4yODYxMjQ0IEw2OC45NTExOTYyLDQwLjg5MTg2NiBMNzMuMDYxMjQ0LDQwLjg5MTg2NiBMNzMuMDYxMjQ0LDMyLjEzMzk3MTMgQzczLjA2MTI0NCwyOS4wNjg4OTk1IDc1LjA0ODgwMzgsMjcuOTIzNDQ1IDc3LjIwNDc4NDcsMjcuOTIzNDQ1IEM3OC41NTExOTYyLDI3LjkyMzQ0NSA3OS4zMjcyNzI3LDI4LjI5Mzc3OTkgODAuMTY5Mzc4LDI5LjAwMTkxMzkgTDgyLjAyMjAwOTYsMjUuNDMwNjIyIEM4MS4xMTI5MTg3LDI0LjUyMjQ4OCA3OS40NjIyMDEsMjMuODQ3ODQ2OSA3Ny43NDM1NDA3LDIzLjg0Nzg0NjkgQzc2LjA1OTMzMDEsMjMuODQ3ODQ2OSA3NC4zNDE2MjY4LDI0LjE1MjE1MzEgNzMuMDYxMjQ0LDI2LjIwNTc0MTYgWiBNNjAuNDMwNjIyLDI2LjU3NjA3NjYgQzU5LjQ4ODAzODMsMjQuOTI1MzU4OSA1Ny4zNjU1NTAyLDIzLjg4MTMzOTcgNTUuMTQyNTgzNywyMy44ODEzMzk3IEM1MC4yOTE4NjYsMjMuODQ3ODQ2OSA0Ni40ODUxNjc1LDI2Ljg0NTkzMyA0Ni40ODUxNjc1LDMyLjU3MjI0ODggQzQ2LjQ4NTE2NzUsMzguNDAxOTEzOSA1MC4xMjM0NDUsNDEuNDMzNDkyOCA1NS4wNDExNDgzLDQxLjQgQzU2Ljg5Mzc3OTksNDEuMzY2NTA3MiA1OS40ODcwODEzLDQwLjQyMjk2NjUgNjAuNDMwNjIyLDM4LjQ2OTg1NjUgTDYwLjYzMjUzNTksNDAuODkzNzc5OSBMNjQuNTA3MTc3LDQwLjg5Mzc3OTkgTDY0LjUwNzE3NywyNC4yODcwODEzIEw2MC41NjQ1OTMzLDI0LjI4NzA4MTMgTDYwLjQzMDYyMiwyNi41NzYwNzY2IFogTTU1LjUxMTk2MTcsMzcuNjI1ODM3MyBDNTIuNzgzNzMyMSwzNy42MjU4MzczIDUwLjU5MzMwMTQsMzUuNzM5NzEyOSA1MC41OTMzMDE0LDMyLjU3MjI0ODggQzUwLjU5MzMwMTQsMjkuNDA2Njk4NiA1Mi43ODM3MzIxLDI3LjU1NDA2NyA1NS41MTE5NjE3LDI3LjU1NDA2NyBDNjEuOTc5OTA0MywyNy41NTQwNjcgNjEuOTc5OTA0MywzNy42MjU4MzczIDU1LjUxMTk2MTcsMzcuNjI1ODM3MyBaIE0zOS42MTMzOTcxLDMyLjc3NTExOTYgQzM5LjYxMzM5NzEsMzUuMzAwNDc4NSAzNy44OTU2OTM4LDM3LjQyMjk2NjUgMzUuMzY4NDIxMSwzNy40MjI5NjY1IEMzMi43NDA2Njk5LDM3LjQyMjk2NjUgMzEuMzU5ODA4NiwzNS41MDMzNDkzIDMxLjM1OTgwODYsMzIuOTc3MDMzNSBMMzEuMzU5ODA4NiwyNC4yODcwODEzIEwyNy4yNTA3MTc3LDI0LjI4NzA4MTMgTDI3LjI1MDcxNzcsMzMuMDExNDgzMyBDMjcuMjUwNzE3NywzOC4xNjQ1OTMzIDMwLjE0NzM2ODQsNDEuMTYyNjc5NCAzNC4xMjI0ODgsNDEuMTYyNjc5NCBDMzYuNDQ3ODQ2OSw0MS4xNjI2Nzk0IDM4LjAzMDYyMiw0MC4zNTUwMjM5IDM5Ljc0ODMyNTQsMzguNjcwODEzNCBMNDAuMDE3MjI0OSw0MC45MjYzMTU4IEw0My42ODk5NTIyLDQwLjkyNjMxNTggTDQzLjY4OTk1MjIsMjQuMjg3MDgxMyBMMzkuNjEzMzk3MSwyNC4yODcwODEzIEwzOS42MTMzOTcxLDMyLjc3NTExOTYgWiBNMjQuMjIxMDUyNiwyOC44IEMyNC4xMjA1NzQyLDIyLjczNjg0MjEgMjAuNDEzMzk3MSwxNi43Mzk3MTI5IDEyLjEyNzI3MjcsMTYuNzM5NzEyOSBDMy44NDAxOTEzOSwxNi43Mzk3MTI5IC0wLjAzMzQ5MjgyMywyMi45MDQzMDYyIC0xLjk3MTgzODQ5ZS0xNSwyOS4wNjg4OTk1IEMwLjAzMzQ5MjgyMywzNS4xOTkwNDMxIDMuNzM4NzU1OTgsNDEuMjk3NjA3NyAxMi4xMjcyNzI3LDQxLjI5NzYwNzcgQzE0Ljc4ODUxNjcsNDEuMjk3NjA3NyAxNy4wNDU5MzMsNDAuNjg5OTUyMiAxOC44MzA2MjIsMzkuNTQ0NDk3NiBMMjEuNjkzNzc5OSw0Mi4zNzQxNjI3IEwyNC44MjY3OTQzLDM5LjI0MjEwNTMgTDIyLjAzMDYyMiwzNi40Nzk0MjU4IEMyMy41NDczNjg0LDM0LjI5MDkwOTEgMjQuMjU0NTQ1NSwzMS40OTU2OTM4IDI0LjIyMTA1MjYsMjguOCBaIE0xMi4xMjcyNzI3LDM3LjE4ODUxNjcgQzcuMDA2Njk4NTYsMzcuMTg4NTE2NyA0LjQ0Njg4OTk1LDMzLjA0NDk3NjEgNC4zNzg5NDczNywyOS4xNzEyOTE5IEM0LjMxMTk2MTcyLDI1LjE5NjE3MjIgNi41Njg0MjEwNSwyMC43NDkyODIzIDEyLjEyNzI3MjcsMjAuNzQ5MjgyMyBDMTcuNjg2MTI0NCwyMC43NDkyODIzIDE5LjY3MjcyNzMsMjQuODU5MzMwMSAxOS44NDIxMDUzLDI4LjY2NjAyODcgQzIwLjAwOTU2OTQsMzIuNzA4MTM0IDE3LjQ0OTc2MDgsMzcuMTg4NTE2NyAxMi4xMjcyNzI3LDM3LjE4ODUxNjcgWiBNMTA2LjMzOTcxMyw0MS4zMzIwNTc0IEMxMDguODY2OTg2LDQxLjMzMjA1NzQgMTExLjczMDE0NCw0MC40NTU1MDI0IDExMy40ODEzNCwzOC42MzczMjA2IEwxMTAuODU0NTQ1LDM2LjA0MzA2MjIgQzEwOS45MTEwMDUsMzcuMDIwMDk1NyAxMDcuOTI0NDAyLDM3LjU5MjM0NDUgMTA2LjQwODYxMiwzNy41OTIzNDQ1IEMxMDMuNTExOTYyLDM3LjU5MjM0NDUgMTAxLjcyNTM1OSwzNi4xMTAwNDc4IDEwMS40NTY0NTksMzQuMDU0NTQ1NSBMMTE0LjQyNTgzNywzNC4wNTQ1NDU1IEMxMTUuMDY2MDI5LDI3LjIxODE4MTggMTExLjU5NjE3MiwyMy43ODA4NjEyIDEwNi4wMzczMjEsMjMuNzgwODYxMiBDMTAwLjY0Nzg0NywyMy43ODA4NjEyIDk3LjIxMTQ4MzMsMjcuNDIwMDk1NyA5Ny4yMTE0ODMzLDMyLjQ3MTc3MDMgQzk3LjIxMTQ4MzMsMzcuNzkzMzAxNCAxMDAuNjEzMzk3LDQxLjMzMjA1NzQgMTA2LjMzOTcxMyw0MS4zMzIwNTc0IFogTTEwNi4xNzEyOTIsMjcuNDE5MTM4OCBDMTA4LjUyOTE4NywyNy40MTkxMzg4IDExMC4yMTQzNTQsMjguNDk3NjA3NyAxMTAuNDgzMjU0LDMwLjY1MjYzMTYgTDEwMS41MjM0NDUsMzAuNjUyNjMxNiBDMTAyLjEzMDE0NCwyOC40OTc2MDc3IDEwMy45NDgzMjUsMjcuNDE5MTM4OCAxMDYuMTcxMjkyLDI3LjQxOTEzODggWiBNMTM5LjExMzg3NiwzNi44ODMyNTM2IEMxMzguNTA3MTc3LDM3LjE4NzU1OTggMTM3Ljc2NjUwNywzNy4zODk0NzM3IDEzNy4xMjYzMTYsMzcuMzg5NDczNyBDMTM1Ljg0Njg5LDM3LjM4OTQ3MzcgMTM0Ljk3MDMzNSwzNi42MTMzOTcxIDEzNC45NzAzMzUsMzUuMDMwNjIyIEwxMzQuOTcwMzM1LDI3Ljg1NjQ1OTMgTDEzOS41ODU2NDYsMjcuODU2NDU5MyBMMTM5LjU4NTY0NiwyNC4zMjA1NzQyIEwxMzUuMDAzODI4LDI0LjMyMDU3NDIgTDEzNS4wMDM4MjgsMTkuNjAyODcwOCBMMTMwLjg5NDczNywyMC4wNDIxMDUzIEwxMzAuODk0NzM3LDI0LjMyMDU3NDIgTDEyMy4yMTUzMTEsMjQuMzIwNTc0MiBMMTIzLjIxNTMxMSwxOS42MDI4NzA4IEwxMTkuMTA2MjIsMjAuMDQyMTA1MyBMMTE5LjEwNjIyLDI0LjMyMDU3NDIgTDExNi4wMDY2OTksMjQuMzIwNTc0MiBMMTE2LjAwNjY5OSwyNy44NTY0NTkzIEwxMTkuMTA2MjIsMjcuODU2NDU5MyBMMTE5LjEwNjIyLDM1LjAzMTU3ODkgQzExOS4xMDYyMiwzOS4xNzUxMTk2IDEyMS40NjQxMTUsNDEuMjI5NjY1MSAxMjUuMDY3OTQzLDQxLjA5NDczNjggQzEyNi4zMTQ4MzMsNDEuMDYxMjQ0IDEyNy" +
        "4yOTA5MDksNDAuODU5MzMwMSAxMjguNDcwODEzLDQwLjM4ODUxNjcgTDEyNy4zMjUzNTksMzYuODg0MjEwNSBDMTI2LjcxODY2LDM3LjE4ODUxNjcgMTI1Ljk3Nzk5LDM3LjM5MDQzMDYgMTI1LjMzNzc5OSwzNy4zOTA0MzA2IEMxMjQuMDU4MzczLDM3LjM5MDQzMDYgMTIzLjE4MTgxOCwzNi42MTQzNTQxIDEyMy4xODE4MTgsMzUuMDMxNTc4OSBMMTIzLjE4MTgxOCwyNy44NTY0NTkzIEwxMzAuODk1Njk0LDI3Ljg1NjQ1OTMgTDEzMC44OTU2OTQsMzUuMDMxNTc4OSBDMTMwLjg5NTY5NCwzOS4xNzUxMTk2IDEzMy4yNTM1ODksNDEuMjI5NjY1MSAxMzYuODU3NDE2LDQxLjA5NDczNjggQzEzOC4xMDQzMDYsNDEuMDYxMjQ0IDEzOS4wODAzODMsNDAuODU5MzMwMSAxNDAuMjYwMjg3LDQwLjM4ODUxNjcgTDEzOS4xMTM4NzYsMzYuODgzMjUzNiBaIE05Mi4zNjE3MjI1LDQxLjA5NDczNjggQzkzLjYwODYxMjQsNDEuMDYxMjQ0IDk0LjU4NDY4OSw0MC44NTkzMzAxIDk1Ljc2NDU5MzMsNDAuMzg4NTE2NyBMOTQuNjE5MTM4OCwzNi44ODQyMTA1IEM5NC4wMTI0NDAyLDM3LjE4ODUxNjcgOTMuMjcxNzcwMywzNy4zOTA0MzA2IDkyLjYzMTU3ODksMzcuMzkwNDMwNiBDOTEuMzUyMTUzMSwzNy4zOTA0MzA2IDkwLjQ3NTU5ODEsMzYuNjE0MzU0MSA5MC40NzU1OTgxLDM1LjAzMTU3ODkgTDkwLjQ3NTU5ODEsMjcuODU2NDU5MyBMOTUuMDkwOTA5MSwyNy44NTY0NTkzIEw5NS4wOTA5MDkxLDI0LjMyMDU3NDIgTDkwLjUwOTA5MDksMjQuMzIwNTc0MiBMOTAuNTA5MDkwOSwxOS42MDI4NzA4IEw4Ni40LDIwLjA0MjEwNTMgTDg2LjQsMjQuMzIwNTc0MiBMODMuMzAwNDc4NSwyNC4zMjA1NzQyIEw4My4zMDA0Nzg1LDI3Ljg1NjQ1OTMgTDg2LjQsMjcuODU2NDU5MyBMODYuNCwzNS4wMzE1Nzg5IEM4Ni4zOTkwNDMxLDM5LjE3NTExOTYgODguNzU2OTM3OCw0MS4yMjg3MDgxIDkyLjM2MTcyMjUsNDEuMDk0NzM2OCBaIiBpZD0iU2hhcGUiIGZpbGw9IiM4RTkwOEYiPjwvcGF0aD4KICAgICAgICAgICAgPHBhdGggZD0iTTE1NS40OTg1NjUsNTEuNTU4ODUxNyBDMTU4LjkwNTI2Myw1MS41NTg4NTE3IDE2MS45NDM1NDEsNTMuNjQzMDYyMiAxNjEuNDc4NDY5LDU4LjM3MDMzNDkgTDE1MC41NzQxNjMsNTguMzcwMzM0OSBDMTUwLjgxOTEzOSw2MS4yMTE0ODMzIDE1Myw2Mi44Nzg0Njg5IDE1NS40OTg1NjUsNjIuODc4NDY4OSBDMTU3LjA5MTg2Niw2Mi44Nzg0Njg5IDE1OC45NTQwNjcsNjIuMjQxMTQ4MyAxNTkuODYwMjg3LDYxLjA0MTE0ODMgTDE2MC43MTc3MDMsNjEuNzI3MjcyNyBDMTU5LjU0MjU4NCw2My4yNzE3NzAzIDE1Ny40MzQ0NSw2NC4wNTQ1NDU1IDE1NS40OTg1NjUsNjQuMDU0NTQ1NSBDMTUyLjA5MjgyMyw2NC4wNTQ1NDU1IDE0OS4zNDgzMjUsNjEuNjUzNTg4NSAxNDkuMzQ4MzI1LDU3LjgwNjY5ODYgQzE0OS4zNDgzMjUsNTQuMTgwODYxMiAxNTIuMDkyODIzLDUxLjU1ODg1MTcgMTU1LjQ5ODU2NSw1MS41NTg4NTE3IFogTTE1MC41NzQxNjMsNTcuMzE3NzAzMyBMMTYwLjM5OTA0Myw1Ny4zMTc3MDMzIEMxNjAuMzc1MTIsNTQuMzI5MTg2NiAxNTguNDE0MzU0LDUyLjY2MjIwMSAxNTUuNDk4NTY1LDUyLjY2MjIwMSBDMTUzLDUyLjY2MjIwMSAxNTAuODQ0MDE5LDU0LjM1MzExIDE1MC41NzQxNjMsNTcuMzE3NzAzMyBaIE0xMzkuNiw2My44NTkzMzAxIEwxMzkuNiw1MS43MDYyMjAxIEwxNDAuOCw1MS43MDYyMjAxIEwxNDAuOCw2My44NTkzMzAxIEwxMzkuNiw2My44NTkzMzAxIFogTTEwMS4zMzY4NDIsNTEuNTEwMDQ3OCBDMTA0LjMwMTQzNSw1MS41MTAwNDc4IDEwNi40MDk1NjksNTMuNTkyMzQ0NSAxMDYuNDA4NjEyLDU2LjYwNDc4NDcgTDEwNi40MDg2MTIsNjMuODU2NDU5MyBMMTA1LjIwNzY1Niw2My44NTY0NTkzIEwxMDUuMjA3NjU2LDU2LjYwNDc4NDcgQzEwNS4yMDc2NTYsNTQuMjc2NTU1IDEwMy42MzkyMzQsNTIuNjM1NDA2NyAxMDEuMzM1ODg1LDUyLjYzNTQwNjcgQzk5LjAzMzQ5MjgsNTIuNjM1NDA2NyA5Ny40NDAxOTE0LDU0LjM1MTE5NjIgOTcuNDQwMTkxNCw1Ni42Nzg0Njg5IEw5Ny40NDAxOTE0LDYzLjg1NzQxNjMgTDk2LjI0MDE5MTQsNjMuODU3NDE2MyBMOTYuMjQwMTkxNCw1Ni42Nzg0Njg5IEM5Ni4yNDAxOTE0LDU0LjM1MjE1MzEgOTQuNjQ3ODQ2OSw1Mi42NjAyODcxIDkyLjM0NDQ5NzYsNTIuNjYwMjg3MSBDOTAuMDQxMTQ4Myw1Mi42NjAyODcxIDg4LjQ3MjcyNzMsNTQuMzUxMTk2MiA4OC40NzI3MjczLDU2LjY3ODQ2ODkgTDg4LjQ3MjcyNzMsNjMuODU3NDE2MyBMODcuMjcyNzI3Myw2My44NTc0MTYzIEw4Ny4yNzI3MjczLDUxLjc1NDA2NyBMODguNCw1MS43NTQwNjcgTDg4LjQyMzkyMzQsNTMuNzYzNjM2NCBDODkuMjU2NDU5Myw1Mi4xNzEyOTE5IDkwLjgsNTEuNTEwMDQ3OCA5Mi4zNjg0MjExLDUxLjUxMDA0NzggQzk0LjIwNjY5ODYsNTEuNTEwMDQ3OCA5Ni4xNDI1ODM3LDUyLjM0MzU0MDcgOTYuODUyNjMxNiw1NC40OTg1NjQ2IEM5Ny41ODg1MTY3LDUyLjUxNTc4OTUgOTkuNDc1NTk4MSw1MS41MTAwNDc4IDEwMS4zMzY4NDIsNTEuNTEwMDQ3OCBaIE0xNDQuOTM5NzEzLDYzLjg1OTMzMDEgTDE0NC45Mzk3MTMsNDYuNzA5MDkwOSBMMTQ2LjE0MDY3LDQ2LjcwOTA5MDkgTDE0Ni4xNDA2Nyw2My44NTkzMzAxIEwxNDQuOTM5NzEzLDYzLjg1OTMzMDEgWiBNMTM5LjI1NzQxNiw0Ny44MTE0ODMzIEMxMzkuMjU3NDE2LDQ5LjA4NDIxMDUgMTQxLjE5MjM0NCw0OS4wODQyMTA1IDE0MS4xOTIzNDQsNDcuODExNDgzMyBDMTQxLjE5MjM0NCw0Ni41MzY4NDIxIDEzOS4yNTc0MTYsNDYuNTM2ODQyMSAxMzkuMjU3NDE2LDQ3LjgxMTQ4MzMgWiBNMTMwLjU4NTY0Niw1MS41NTg4NTE3IEMxMzMuOTY2NTA3LDUxLjU1ODg1MTcgMTM2LjY2MjIwMSw1My44MTMzOTcxIDEzNi42NjEyNDQsNTcuODA3NjU1NSBDMTM2LjY2MTI0NCw2MS44MjU4MzczIDEzMy45OTA0MzEsNjQuMDU1NTAyNCAxMzAuNjA5NTY5LDY0LjA1NTUwMjQgQzEyOC41NTIxNTMsNjQuMDU1NTAyNCAxMjYuNTY3NDY0LDYzLjAyNzc1MTIgMTI1LjU2MjY3OSw2MS4xODg1MTY3IEwxMjUuNTYyNjc5LDYzLjg1OTMzMDEgTDEyNC4zODY2MDMsNjMuODU5MzMwMSBMMTI0LjM4NjYwMyw0Ni43MDkwOTA5IEwxMjUuNTYyNjc5LDQ2LjcwOTA5MDkgTDEyNS41NjI2NzksNTQuNDAxOTEzOSBDMTI2LjU0MjU4NCw1Mi40NDExNDgzIDEyOC41MDIzOTIsNTEuNTU4ODUxNyAxMzAuNTg1NjQ2LDUxLjU1ODg1MTcgWiBNMTMwLjUzNjg0Miw2Mi44Nzk0MjU4IEMxMzMuMjU2NDU5LDYyLjg3OTQyNTggMTM1LjQ4NjEyNCw2MS4xNjM2MzY0IDEzNS40ODYxMjQsNTcuODA2Njk4NiBDMTM1LjQ4NjEyNCw1NC40MDE5MTM5IDEzMy4yNTY0NTksNTIuNzEwMDQ3OCAxMzAuNTM2ODQyLDUyLjcxMDA0NzggQzEyNy43NDM1NDEsNTIuNzEwMDQ3OCAxMjUuNTg2NjAzLDU0Ljc3MDMzNDkgMTI1LjU4NjYwMyw1Ny43ODI3NzUxIEMxMjUuNTg2NjAzLDYwLjc5NzEyOTIgMTI3LjY5Mzc4LDYyLjg3OTQyNTggMTMwLjUzNjg0Miw2Mi44Nzk0MjU4IFogTTExNS4zMjM0NDUsNTEuNTU4ODUxNyBDMTE4LjczMDE0NCw1MS41NTg4NTE3IDEyMS40NzM2ODQsNTQuMDA5NTY5NCAxMjEuNDczNjg0LDU3Ljg1NTUwMjQgQzEyMS40NzM2ODQsNjEuNzA0MzA2MiAxMTguNzMwMTQ0LDY0LjA1NTUwMjQgMTE1LjMyMzQ0NSw2NC4wNTU1MDI0IEMxMTEuOTE3NzAzLDY0LjA1NTUwMjQgMTA5LjE3NDE2Myw2MS43MDMzNDkzIDEwOS4xNzQxNjMsNTcuODU1NTAyNCBDMTA5LjE3NDE2Myw1NC4wMDk1Njk0IDExMS45MTc3MDMsNTEuNTU4ODUxNyAxMTUuMzIzNDQ1LDUxLjU1ODg1MTcgWiBNMTE1LjMyMzQ0NSw2Mi44Nzk0MjU4IEMxMTguMDY3OTQzLDYyLjg3OTQyNTggMTIwLjI5NzYwOCw2MC45OTEzODc2IDEyMC4yOTc2MDgsNTcuODU1NTAyNCBDMTIwLjI5NzYwOCw1NC43MTk2MTcyIDExOC4wNjc5NDMsNTIuNjg2MTI0NCAxMTUuMzIzNDQ1LDUyLjY4NjEyNDQgQzExMi41Nzk5MDQsNTIuNjg2MTI0NCAxMTAuMzUwMjM5LDU0LjcxOTYxNzIgMTEwLjM1MDIzOSw1Ny44NTU1MDI0IEMxMTAuMzUwMjM5LDYwLjk5MTM4NzYgMTEyLjU3OTkwNCw2Mi44Nzk0MjU4IDExNS4zMjM0NDUsNjIuODc5NDI1OCBaIiBpZD0iQ29tYmluZWQtU2hhcGUiIGZpbGw9IiMwMDczQ0YiPjwvcGF0aD4KICAgICAgICAgICAgPHBhdGggZD0iTTE4My4wNTgzNzMsMTMuMTYxNzIyNSBMMTcyLjYwMzgyOCwxMy4xNjE3MjI1IEMxNzEuNzU4ODUyLDEzLjE2MTcyMjUgMTcwLjk2NTU1LDEzLjQ5MDkwOTEgMTcwLjM2OTM3OCwxNC4wODgwMzgzIEMxNjkuNzcyMjQ5LDE0LjY4NDIxMDUgMTY5LjQ0MzA2MiwxNS40Nzg0Njg5IDE2OS40NDMwNjIsMTYuMzI0NDAxOSBMMTY5LjQ0MzA2MiwyNi43OTEzODc2IEMxNjkuNDQzMDYyLDI3LjYzNzMyMDYgMTY5Ljc3MjI0OSwyOC40MzA2MjIgMTcwLjM2OTM3OCwyOS4wMjY3OTQzIEMxNzAuOTY2NTA3LDI5LjYyNTgzNzMgMTcxLjc1ODg1MiwyOS45NTQwNjcgMTcyLjYwMzgyOCwyOS45NTQwNjcgTDE4My4wNTc0MTYsMjkuOTU0MDY3IEMxODQuNzk5MDQzLDI5Ljk1NDA2NyAxODYuMjE3MjI1LDI4LjUzNTg4NTIgMTg2LjIxNzIyNSwyNi43OTEzODc2IEwxODYuMjE3MjI1LDE2LjMyMzQ0NSBDMTg2LjIxNzIyNSwxNC41Nzk5MDQzIDE4NC44LDEzLjE2MTcyMjUgMTgzLjA1ODM3MywxMy4xNjE3MjI1IFoiIGlkPSJQYXRoIiBmaWxsPSIjMDA3M0NGIj48L3BhdGg+CiAgICAgICAgICAgIDxwYXRoIGQ9Ik0xOTkuODY2OTg2LDIxLjU3MjI0ODggQzE5OS44NjY5ODYsMjYuNjg1MTY3NSAxOTguNTczMjA2LDMwLjk3NzAzMzUgMTk2LjI4MTM0LDM0LjM4NTY0NTkgTDE5OS4yMzczMjEsMzcuMzUyMTUzMSBMMTkyLjgzNzMyMSw0My42OTk1MjE1IEwxODkuNjQ1OTMzLDQwLjQ0MjEwNTMgQzE4Ni4yOTg1NjUsNDIuMjA2Njk4NiAxODIuMzA4MTM0LDQzLjE0NDQ5NzYgMTc3Ljc4NTY0Niw0My4xNDQ0OTc2IEMxNjQuNjMxNTc5LDQzLjE0NDQ5NzYgMTU1LjU4OTQ3NCwzNS4xNTExOTYyIDE1NS41ODk0NzQsMjEuNTcyMjQ4OCBDMTU1LjU4OTQ3NCw3Ljk5NDI1ODM3IDE2NC42MzE1NzksNS4zMjkwNzA1MmUtMTQgMTc3Ljc4NTY0Niw1LjMyOTA3MDUyZS0xNCBDMTkwLjkzODc1Niw1LjMyOTA3MDUyZS0xNCAxOTkuODY2OTg2LDcuOTkzMzAxNDQgMTk5Ljg2Njk4NiwyMS41NzIyNDg4IFogTTE4OC42MDk1NjksMjYuNzkwNDMwNiBMMTg4LjYwOTU2OSwxNi4zMjQ0MDE5IEMxODguNjA5NTY5LDEzLjI2MTI0NCAxODYuMTE4NjYsMTAuNzY5Mzc4IDE4My4wNTgzNzMsMTAuNzY5Mzc4IEwxNzIuNjAzODI4LDEwLjc2OTM3OCBDMTcxLjExOTYxNywxMC43NjkzNzggMTY5LjcyNDQwMiwxMS4zNDczNjg0IDE2OC42NzY1NTUsMTIuMzk2MTcyMiBDMTY3LjYyODcwOCwxMy40NDQwMTkxIDE2Ny4wNTA3MTgsMTQuODM4Mjc3NSAxNjcuMDUwNzE4LDE2LjMyMzQ0NSBMMTY3LjA1MDcxOCwyNi43OTA0MzA2IEMxNjcuMDUwNzE4LDI4LjI3NTU5ODEgMTY3LjYyODcwOCwyOS42NzE3NzAzIDE2OC42NzY1NTUsMzAuNzE2NzQ2NCBDMTY5LjcyMzQ0NSwzMS43Njc0NjQxIDE3MS4xMTc3MDMsMzIuMzQ1NDU0NSAxNzIuNjAzODI4LDMyLjM0NTQ1NDUgTDE4My4wNTc0MTYsMzIuMzQ1NDU0NSBDMTg2LjExODY2LDMyLjM0NTQ1NDUgMTg4LjYwOTU2OSwyOS44NTI2MzE2IDE4OC42MDk1NjksMjYuNzkwNDMwNiBaIiBpZD0iQ29tYmluZWQtU2hhcGUiIGZpbGw9IiMwMDczQ0YiPjwvcGF0aD4KICAgICAgICA8L2c+CiAgICA8L2c+Cjwvc3ZnPg=="
        // The prefix tells the WebView that the payload is base64-encoded SVG.
        return "data:image/svg+xml;base64," + svgLogo
    }
        /**
         * Joins three pieces with newlines: a prefix string, the version name, and the version
         * code formatted into a resource string.
         */
        protected fun buildVersionInfo(): String {
        return listOf(AppResources.getString2(R.string.major_message_prefix), "${AppVersion.INSTANCE.getVersionName()}", AppResources.getFormattedString(R.string.version_name_number_prefix, AppVersion.INSTANCE.getVersionCode().toString())).joinToString("\n") { it
        }
    }
    /**
     * Maps the configuration's layout direction to the HTML dir values; any value other than RTL,
     * including LTR, gives "ltr".
     */
    protected fun getLayoutDirection(context: Context): String {
        return when (context.resources.configuration.layoutDirection) {
            android.view.View.LAYOUT_DIRECTION_RTL -> "rtl"
            else -> "ltr"
        }
    }

    /**
     * Reads the bundled HTML for a language and type on the IO dispatcher. If the file cannot be
     * opened, the error is logged and an empty builder is returned, which getLegalText treats as
     * not found.
     */
    protected suspend fun loadFromAssets(lang: String, legalType: LegalType): StringBuilder {
        val fileName = getFileName(legalType)
        val assetManager = applicationContext.assets
        // Example: Imprint with an asset folder "de" gives "assets/legal_files/de/imprint.html".
        val filePath = "assets/legal_files/${getAssetFolder(lang, legalType)}/${fileName}"
        AppLogger.debug { "path for local legal assets: $filePath" }
        return withContext(Dispatchers.IO) {
            val stringBuilder = StringBuilder()
            try {
                val reader = BufferedReader(InputStreamReader(assetManager.open(filePath), "UTF-8"))
                reader.use {
                    while (true) {
                        val line = it.readLine() ?: break
                        // readLine strips line endings and nothing is appended between lines, so
                        // the result has no line breaks.
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                AppLogger.errorThrowable(e) { "HTML file for language $lang can not be found or opened!" }
            }
            stringBuilder
        }
    }

    /**
     * Returns non-empty text whenever any source has it. Trace for "de" with no cache: the stored
     * copy is empty, so it recurses with a forced download. If that fails, it rereads the store,
     * then tries the "de" assets. If those are empty too, it recurses with a forced "en" download,
     * then reads the "en" store, and finally falls back to the "en" assets.
     */
    protected suspend fun getLegalText(forceDownload: Boolean, language: String, legalType: LegalType): String {
        // Load stored string, or download and store a fresh one
        var storedLegalString = if (!forceDownload) {
            // Without forcing, only the store is consulted; the network is not touched.
            RemoteConfig.getStoredLegalHtml(lang = language, legalType = legalType)
        } else {
            val downloadedLegal = downloadLegalHtml(language, legalType)
            // Only non-empty downloads are stored, so a failed or empty response never overwrites
            // a cached copy.
            if (downloadedLegal?.isNotEmpty() == true) {
                RemoteConfig.storeLegalHtml(
                    html = downloadedLegal,
                    lang = language,
                    legalType = legalType
                )
                // The saved timestamp is what isCacheStale checks later.
                RemoteConfig.saveTimestamp(timeStamp = DateStamp().toEpochSecond())
            }
            // May be null or empty; the when below decides what to do next.
            downloadedLegal
        }

        return when {
            // Returns any non-empty text, whichever branch above produced it.
            storedLegalString != null && storedLegalString.isNotEmpty() -> storedLegalString
            // If stored string could not be found this day then lang probably has been
            // changed and no file was downloaded yet for new lang.
            // Force refresh instantly with download
            !forceDownload -> {
                AppLogger.debug { "stored legal HTML content for legalType $legalType and language $language and timestamp today not found.Maybe language was changed. Try again to download the file from the server." }
                // The nested call has forceDownload true, so it cannot reach this branch again;
                // the recursion is one level deep here.
                getLegalText(true, language, legalType)
            }
            // If String is still empty try loading from any timestamp for current language.
            // Language may have been changed and an error during load may have occurred.
            language == "en" -> {
                AppLogger.debug { "legal HTML content for legalType $legalType and default language $language not found on server. Check cache for an older version." }
                // Reads the store again after the download attempt. Nothing was written, because
                // only non-empty downloads are stored.
                storedLegalString = RemoteConfig.getStoredLegalHtml(language, legalType)
                if (storedLegalString != null && storedLegalString.isNotEmpty()) {
                    storedLegalString
                } else {
                    AppLogger.debug { "legal HTML content for legalType $legalType and default language $language not found in cache for any timestamp.Use local files from assets." }
                    // Bundled English assets are the last source; if they are empty too, an empty
                    // string is returned.
                    loadFromAssets("en", legalType).toString()
                }
            }
            else -> {
                AppLogger.debug { "legal HTML content for legalType $legalType and language $language not found on server. Check cache for an older version." }
                // Same reread of the store as in the English branch, this time for the current
                // language.
                storedLegalString = RemoteConfig.getStoredLegalHtml(language, legalType)

                when {
                    storedLegalString != null && storedLegalString.isNotEmpty() -> storedLegalString
                    else -> {
                        AppLogger.debug { "legal HTML content for legalType $legalType and language $language not found in cache for any timestamp.Use local files from assets." }

                        // An empty result here means the asset file is missing or empty, and both
                        // cases fall through to English.
                        val loadedFromAssets = loadFromAssets(language, legalType).toString()

                        // If still no file was found load the english file as a fallback
                        if (loadedFromAssets.isNotEmpty()) {
                            loadedFromAssets
                        } else {
                            AppLogger.debug { "legal HTML content for legalType $legalType and language $language not found locally.Try again to download the file from the server for default language en" }
                            // At this point forceDownload is always true, because the false case
                            // was handled above. So this forces an English download, and the chain
                            // ends in the English branch.
                            getLegalText(forceDownload, "en", legalType)
                        }
                    }
                }
            }
        }
    }
}
