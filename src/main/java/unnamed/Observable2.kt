package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A value holder that tells its listeners when the value changes (the toast overlay's message).
 */
open class Observable2 {
    interface Listener {
        fun onPropertyChanged(sender: Observable2, propertyId: Int)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    protected fun notifyChanged() {
        listeners.forEach { it.onPropertyChanged(this, 0) }
    }

    /** Holds one value; setting an equal value tells no one. */
    class Field<T>(private var value: T? = null) : Observable2() {
        fun get(): T? = value

        fun set(newValue: T?) {
            if (newValue != value) {
                value = newValue
                notifyChanged()
            }
        }
    }
}
