package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The fragment controllers registered, each with the scope of the view it lives in, from
 * onViewCreated to onDestroyView of the fragment that owns it.
 */
open class ControllerRegistry {
    private val controllers = LinkedHashMap<FragmentController, CoroutineScope>()

    @Synchronized
    fun register(scope: CoroutineScope, controller: FragmentController) {
        controllers[controller] = scope
    }

    @Synchronized
    fun controllers(): List<FragmentController> = controllers.keys.toList()

    @Synchronized
    fun unregister(controller: FragmentController) {
        controllers.remove(controller)
    }
}
