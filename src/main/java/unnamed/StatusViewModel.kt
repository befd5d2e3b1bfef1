package unnamed

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusConfiguration
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusType
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModelObserver

/**
 * The status texts of a parking screen: wraps [GeneratedStatusViewModel] as the other parking
 * presenters wrap theirs and tells its [StatusContract] listeners in the thread context. Used
 * by the presenters that hand it out and by the
 * status views.
 */
class StatusViewModel(private val generated: GeneratedStatusViewModel, private val threadContext: ThreadContext) {
    /** Whether the car is electric (the engine start's label says so). */
    val isElectrical: Boolean get() = generated.isElectricalVehicle()

    private val listeners = ListenerRegistry()
    private val observer = WeakObserver(this)

    init {
        generated.addObserver(observer, false)
    }

    fun addListener(listener: StatusContract, notifyInitial: Boolean) {
        listeners.register(CoroutineScope(threadContext.coroutineContext), listener)
        if (notifyInitial) {
            listener.backgroundStyleDidChange()
            listener.disclaimerConfigurationDidChange(StatusConfiguration(generated.disclaimerConfiguration()))
            listener.statusConfigurationDidChange(StatusConfiguration(generated.primaryStatusConfiguration()))
            listener.detailStatusConfigurationDidChange(StatusConfiguration(generated.secondaryStatusConfiguration()))
        }
    }

    fun removeListener(listener: StatusContract) = listeners.unregister(listener)

    private fun tell(block: (StatusContract) -> Unit) = listeners.notifyAll { block(it as StatusContract) }

    /** Holds the presenter weakly so that the native view model does not keep it alive. */
    class WeakObserver(viewModel: StatusViewModel) : GeneratedStatusViewModelObserver {
        private val viewModelRef = WeakReference(viewModel)

        override fun disclaimerConfigurationDidChange(disclaimerConfiguration: GeneratedStatusConfiguration) {
            viewModelRef.get()?.tell { it.disclaimerConfigurationDidChange(StatusConfiguration(disclaimerConfiguration)) }
        }

        override fun backgroundStyleDidChange() {
            viewModelRef.get()?.tell { it.backgroundStyleDidChange() }
        }

        override fun secondaryStatusConfigurationDidChange(secondaryStatusConfiguration: GeneratedStatusConfiguration) {
            viewModelRef.get()?.tell { it.detailStatusConfigurationDidChange(StatusConfiguration(secondaryStatusConfiguration)) }
        }

        override fun primaryStatusConfigurationDidChange(primaryStatusConfiguration: GeneratedStatusConfiguration) {
            viewModelRef.get()?.tell { it.statusConfigurationDidChange(StatusConfiguration(primaryStatusConfiguration)) }
        }
    }

    class Factory {
        fun create(generated: GeneratedStatusViewModel, threadContext: ThreadContext) = StatusViewModel(generated, threadContext)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}

/** A listener of [StatusViewModel]; the status views implement it. */
interface StatusContract {
    fun backgroundStyleDidChange()
    fun disclaimerConfigurationDidChange(newDisclaimerConfiguration: StatusConfiguration)
    fun statusConfigurationDidChange(newStatusConfiguration: StatusConfiguration)
    fun detailStatusConfigurationDidChange(newStatusConfiguration: StatusConfiguration)
}

/** One status line as the status views read it. */
class StatusConfiguration(private val generated: GeneratedStatusConfiguration) {
    fun isHidden(): Boolean = generated.getIsHidden()
    fun text(): String = generated.text
    fun type(): GeneratedStatusType = generated.type
    fun level(): StatusLevel = generated.level
}

/** The status views' name for the native core's status type. */
typealias StatusType = GeneratedStatusType

/** The status views' name for the native core's status level. */
typealias StatusLevel = technology.cariad.cat.remoteparkassist.generated.GeneratedStatusLevel
