package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.vw.remote.VWRemoteApplication

/**
 * Switches that change how the app behaves. While enabled, the terms screen is shown in full even
 * when the terms were accepted before. The settings screen's switches and theme choice are kept in
 * the app's preferences, so they last across restarts.
 */
object RemoteConfig {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    private fun preferences() =
        VWRemoteApplication.applicationContext.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    private fun store(key: String, value: Boolean) = preferences().edit().putBoolean(key, value).apply()

    fun isFeatureAEnabled(): Boolean = preferences().getBoolean("feature_a", false)

    fun isFeatureBEnabled(): Boolean = preferences().getBoolean("feature_b", false)

    fun setFeatureA(enabled: Boolean) = store("feature_a", enabled)

    fun setFeatureB(enabled: Boolean) = store("feature_b", enabled)

    fun setFeatureC(enabled: Boolean) = store("feature_c", enabled)

    fun isDarkTheme(): Boolean = preferences().getBoolean("dark_theme", false)

    fun isLightTheme(): Boolean = preferences().getBoolean("light_theme", false)

    fun setDarkTheme(enabled: Boolean) {
        store("dark_theme", enabled)
        applyTheme()
    }

    fun setLightTheme(enabled: Boolean) {
        store("light_theme", enabled)
        applyTheme()
    }

    /** The chosen theme for every screen: dark, light, or else the system's. */
    fun applyTheme() = AppCompatDelegate.setDefaultNightMode(
        when {
            isDarkTheme() -> AppCompatDelegate.MODE_NIGHT_YES
            isLightTheme() -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )

    /** When the legal texts were last downloaded, in seconds since the epoch. */
    fun getTimestamp(): Long? = preferences().getLong("legal_timestamp", -1).takeIf { it >= 0 }

    fun saveTimestamp(timeStamp: Long) = preferences().edit().putLong("legal_timestamp", timeStamp).apply()

    fun storeLegalHtml(html: String, lang: String, legalType: LegalType) =
        preferences().edit().putString(legalKey(lang, legalType), html).apply()

    fun getStoredLegalHtml(lang: String, legalType: LegalType): String? = preferences().getString(legalKey(lang, legalType), null)

    private fun legalKey(lang: String, legalType: LegalType) = "legal_${lang}_${legalType.javaClass.simpleName}"
}
