package unnamed

/** A value with its load error, as a polling step reads it. */
interface Loadable<T, E> {
    fun value(): T?
    fun error(): E?
}

/** The outcome of one polling step: the value arrived, the expected value is still awaited, or it failed. */
sealed class StepResult<out T, out E> {
    data class Value<T>(val value: T) : StepResult<T, Nothing>()
    data class Pending<T>(val expected: T) : StepResult<T, Nothing>()
    data class Failed<T>(val expected: T) : StepResult<T, Nothing>()
}
