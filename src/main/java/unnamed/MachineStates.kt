package unnamed

/*
 * The kinds of states and machines that the parking core's machines extend, each under the names its
 * subclasses use for a state's reaction, the machine it runs and what it does on entry.
 */

/** A screen's state that runs the machine of its function states; it reports its values on entry. */
abstract class StateMachineBase : Transition2() {
    abstract fun getStateMachine(): StateMachine
    abstract fun getFallbackHandler(): Function1<Any?, Any?>
    open fun notifyListener() {}

    override val reaction: Function1<Any?, Any?> get() = getFallbackHandler()
    override val parent: StateMachine? get() = getStateMachine()
    override fun onEnter() = notifyListener()
}

/** A function state whose reaction is its handler. */
abstract class DiagnosisStateBase : Transition2() {
    abstract fun getHandler(): Function1<Any?, Any?>
    fun getStateCallback(): StateMachine.StateCallback? = callback
    fun getLogger(): TaggedLogger? = context?.getLogger()

    override val reaction: Function1<Any?, Any?> get() = getHandler()
}

/** A function state of the MLB machines whose reaction is its handler. */
abstract class StateBase : Transition2() {
    abstract fun getHandler(): Function1<Any?, Any?>
    fun getStateCallback(): StateMachine.StateCallback? = callback
    fun getLogger(): TaggedLogger? = context?.getLogger()

    override val reaction: Function1<Any?, Any?> get() = getHandler()
}

/** A PPE screen's state that runs a machine of its own and asks for the link's end (disconnect) on entry. */
abstract class PpeStateMachineBase : Transition2() {
    abstract fun getStateHolder(): StateMachine
    abstract fun getTransform(): Function1<Any?, Any?>
    open fun disconnect() {}

    override val reaction: Function1<Any?, Any?> get() = getTransform()
    override val parent: StateMachine? get() = getStateHolder()
    override fun onEnter() = disconnect()
    fun getStateCallback(): StateMachine.StateCallback? = callback
    fun getLogger(): TaggedLogger? = context?.getLogger()
}

/** A plain state whose reaction is its transform. */
abstract class AbstractState : Transition2() {
    abstract fun getTransform(): Function1<Any?, Any?>
    fun getStateCallback(): StateMachine.StateCallback? = callback
    fun getLogger(): TaggedLogger? = context?.getLogger()

    override val reaction: Function1<Any?, Any?> get() = getTransform()
}

/** A machine of function states, ticking at the core's rate. */
abstract class SpecBase : RpaSubStateMachine() {
    /** The transition that applies in every state of the PPE machines: none of the function states' inputs is taken before them. */
    fun getDefaultHandler(): Function1<Any?, Any?> = NoOpHandler.INSTANCE as Function1<Any?, Any?>

    /** The PPE machines' state that the screens show as a multi-touch; it ignores every input. */
    class DefaultTransition : AbstractState() {
        override fun getTransform(): Function1<Any?, Any?> = NoOpHandler.INSTANCE as Function1<Any?, Any?>
    }
}

/** A machine of function states whose transition in every state is its transition function. */
abstract class StateMachineSpecBase : RpaSubStateMachine() {
    abstract fun getMachine(): MachineSpec
    override fun getSpec(): MachineSpec = getMachine()

    /** The transition that applies in every state: none of the function states' inputs is taken before them. */
    fun getTransitionFunction(): Function1<Any?, Any?> = NoOpHandler.INSTANCE as Function1<Any?, Any?>

    /** The state the screens show as a multi-touch; it ignores every input. */
    class BaseTouchState : DiagnosisStateBase() {
        override fun getHandler(): Function1<Any?, Any?> = NoOpHandler.INSTANCE as Function1<Any?, Any?>
    }

    /** The MLB machines' state that the screens show as a multi-touch (a function state, as their presenters take it); it ignores every input. */
    class IdleState : StateBase() {
        override fun getHandler(): Function1<Any?, Any?> = NoOpHandler.INSTANCE as Function1<Any?, Any?>
    }
}
