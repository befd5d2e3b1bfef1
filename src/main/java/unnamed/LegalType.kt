package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.vw.remote.VWRemoteApplication

/**
 * The legal documents. The legal screen names them by their tabs (TERMS_CONDITION,
 * PRIVACY_POLICY, LICENCE, DISCLAIMER), the loader by their server paths.
 */
sealed class LegalType {
    object Imprint : LegalType()

    /** showDeveloperInformation: the screen scrolls to the developer information. */
    open class DataPrivacy(val showDeveloperInformation: Boolean) : LegalType() {
        override fun equals(other: Any?) =
            other != null && other.javaClass == javaClass && (other as DataPrivacy).showDeveloperInformation == showDeveloperInformation

        override fun hashCode() = showDeveloperInformation.hashCode()
    }

    /** The licences, shown with the privacy statement's developer information. */
    class LICENCE(showDeveloperInformation: Boolean) : DataPrivacy(showDeveloperInformation)

    object TermsOfUse : LegalType()

    object NoType : LegalType()

    companion object {
        val TERMS_CONDITION: LegalType = TermsOfUse
        val PRIVACY_POLICY: LegalType = DataPrivacy(false)
        val DISCLAIMER: LegalType = Imprint
    }
}

/** The legal type that the legal screen shows; the screen hears of each change. */
class TypeStateHolder(type: LegalType) : ObservableField<LegalType>(type) {
    var value: LegalType
        get() = get()!!
        set(value) = set(value)
}

/** A screen state that reads app resources and files through the application context. */
abstract class ContextHostBase : FragmentState {
    val applicationContext: Context get() = VWRemoteApplication.applicationContext
}

/** A point in time as seconds since the epoch; legal texts older than a day are outdated. */
class DateStamp(private val epochSecond: Long = System.currentTimeMillis() / 1000) {
    fun toEpochSecond(): Long = epochSecond

    fun isOutdated(): Boolean = System.currentTimeMillis() / 1000 - epochSecond > 24 * 60 * 60
}

fun Long.fromEpochSecond(): DateStamp = DateStamp(this)

/** Runs block with both values when neither is null. */
inline fun <A, B, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/** Lets a scrolling view take vertical scrolls (nested in the legal screen's scroll view). */
fun View.setCanScrollVerticallyNotInEditMode(autoScroll: Boolean) {
    if (!isInEditMode) isNestedScrollingEnabled = autoScroll
}

/** The legal screen's system bars: light content on its dark background. */
fun View.updateSystemBars() = disableLightStatusBar()
