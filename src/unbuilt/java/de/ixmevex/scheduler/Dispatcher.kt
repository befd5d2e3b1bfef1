package de.ixmevex.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs native operations on Kotlin coroutines.
 */
class Dispatcher : CoroutineScope {
	/**
	 * No Job is attached, so coroutines launched here share no parent and cannot be cancelled as a
	 * group.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Default

	/**
	 * Implemented natively; operation is a native pointer carried as a Long.
	 */
	external fun execute(operation: Long)

	/**
	 * Dispatch the operation on a global queue.
	 *
	 * @param operation pointer to the operation to execute
	 */
	fun dispatchOnGlobal(operation: Long) {
		launch {
			execute(operation)
		}
	}

	/**
	 * Dispatch the operation on a main queue.
	 *
	 * @param operation pointer to the operation to execute
	 */
	fun dispatchOnMain(operation: Long) {
		launch(Dispatchers.Main) {
			execute(operation)
		}
	}
}
