package unnamed

import android.content.Context
import java.util.Locale

/**
 * The legal screen's documents: each from the consent texts server (getConsentTextsUrl) in the
 * device language, kept for a day, else the copy kept before, else the app's own copy in
 * assets/legal_files/<language>. forceDownload: downloaded again even within the day.
 */
class LegalDocuments(type: LegalType, private val forceDownload: Boolean = false) : LegalDocumentLoader(type) {
    private val language: String get() = Locale.getDefault().language

    override fun getBaseUrl(legalType: LegalType): String = getConsentTextsUrl()

    override fun getLanguageSegment(language: String, legalType: LegalType): String = "/$language"

    override fun getAssetFolder(language: String, legalType: LegalType): String = language

    override suspend fun loadRemoteHtml(legalType: LegalType): String? = getLegalText(forceDownload || isCacheStale(), language, legalType)

    suspend fun loadContent(context: Context) = loadAllLegalHtml(context)

    fun htmlContent(type: LegalType?): String? = type?.let { getHtmlFor(it) }

    fun textDirection(context: Context): String = getLayoutDirection(context)
}
