package unnamed

import androidx.databinding.BaseObservable

/** A toolbar title that a screen may change; observers hear of each change. */
open class ObservableString(private var text: String) : BaseObservable() {
    fun value(): String = text
}
