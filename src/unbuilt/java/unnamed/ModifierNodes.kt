package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Collection of actions to manage a [ng].
 */
object ModifierNodes {

    /**
     * [PX0] implementation that returns the result of invoking the function provided by the given [HX0].
     */
    val invokeAction = object : PX0() {
        // The function is fetched and invoked on every call, so nothing is cached between calls.
        override fun w(local: HX0): Any? {
            return local.a().invoke()
        }
    }

    /**
     * Returns whether the tail node of the node chain that [node] belongs to reports [sZ1.c2].
     */
    fun isAttached(node: ng): Boolean {
        return isTailAttached(node)
    }

    private fun isTailAttached(node: ng): Boolean {
        // The cast throws ClassCastException when the tail object is not an sZ1.
        val tail = ZP.m(node).k0().o() as sZ1
        return tail.c2()
    }

    /**
     * A function that calls [ng.f2] on the given node.
     */
    val detachAction: Function1<ng, Unit> = DetachAction

    /**
     * A function that calls [ng.i2] on the given node.
     */
    val attachAction: Function1<ng, Unit> = AttachAction


    /**
     * Stateless singleton, so detachAction always refers to the same instance.
     */
    private object DetachAction : Lambda<Unit>(1), Function1<ng, Unit> {
        fun detach(node: ng) {
            node.f2()
        }

        override fun invoke(node: ng) {
            detach(node)
        }
    }

    private object AttachAction : Lambda<Unit>(1), Function1<ng, Unit> {
        fun attach(node: ng) {
            node.i2()
        }

        override fun invoke(node: ng) {
            attach(node)
        }
    }

}
