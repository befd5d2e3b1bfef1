/*
 * Holds a single volatile value that subscribers can observe. A new subscriber is first given the
 * current value through the SubscriberSet callback, and setValue notifies through
 * ObservableNotifier only when the value really changes. Equality and hash code depend only on the
 * held value.
 */
package unnamed

class ObservableValue2(value: Any?) : ObservableSource {
    override val subscribers: SubscriberSet =
        SubscriberSet { onValue -> emitCurrentValue(this, onValue) }
    @Volatile private var value: Any? = value

    fun getValue(): Any? = value
    fun setValue(newValue: Any?) {
        // Setting a value equal to the stored one, such as 5 when 5 is held, changes nothing and
        // notifies no one.
        if (value != newValue) {
            value = newValue
            ObservableNotifier.emit(this) { onValue -> emitValue(newValue, onValue) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so a subclass instance never equals this one.
        if (ObservableValue2::class.java != other?.javaClass) return false

        val otherValue = other as ObservableValue2
        if (value != otherValue.value) return false

        return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        "ObservableValue(value=$value)"

    class ObservableValueHandle(val observable: ObservableValue2) {
        fun setValue(newValue: Any?) = observable.setValue(newValue)
    }

    companion object {
        private fun emitValue(value: Any?, onValue: (Any?) -> Unit) {
            onValue(value)
        }

        private fun emitCurrentValue(observable: ObservableValue2, onValue: (Any?) -> Unit) {
            onValue(observable.value)
        }
    }
}
