// Stand-in for androidx.databinding's runtime (the databinding-runtime AAR, which the registry does
// not serve; Observable and CallbackRegistry come from the served databinding-common jar): only the
// members that the app's code calls. Compiled with the main code.
package androidx.databinding

/** Keeps the property-changed callbacks and tells them of each change. */
open class BaseObservable : Observable {
    private val callbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(callbacks) { if (callback !in callbacks) callbacks.add(callback) }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    fun notifyChange() = notifyPropertyChanged(0)

    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(callbacks) { callbacks.toList() }.forEach { it.onPropertyChanged(this, fieldId) }
    }
}

/** A boolean that tells its callbacks when set to another value. */
class ObservableBoolean(private var value: Boolean = false) : BaseObservable() {
    fun get(): Boolean = value

    fun set(value: Boolean) {
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }
}

/** A value that tells its callbacks when set to another value. */
open class ObservableField<T>(private var value: T? = null) : BaseObservable() {
    fun get(): T? = value

    fun set(value: T?) {
        if (value != this.value) {
            this.value = value
            notifyChange()
        }
    }
}
