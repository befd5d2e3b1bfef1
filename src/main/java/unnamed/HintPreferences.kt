package unnamed

import android.content.Context
import com.vw.remote.VWRemoteApplication

/** Listens for the user confirming a hint screen. */
interface HintListener {
    fun onHintConfirmed()
}

/** Whether the user turned the start hint and the conditions hint off. */
object HintPreferences {
    private const val FILE = "hint_preferences"

    private fun preferences() = VWRemoteApplication.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun isStartHintDisabled(): Boolean = preferences().getBoolean("start_hint_disabled", false)

    fun isConditionsHintDisabled(): Boolean = preferences().getBoolean("conditions_hint_disabled", false)

    /** Kept as the hint screens' "don't show again" is set when the user confirms. */
    fun setStartHintDisabled(disabled: Boolean) = preferences().edit().putBoolean("start_hint_disabled", disabled).apply()

    fun setConditionsHintDisabled(disabled: Boolean) = preferences().edit().putBoolean("conditions_hint_disabled", disabled).apply()
}
