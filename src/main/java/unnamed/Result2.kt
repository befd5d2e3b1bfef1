package unnamed

/**
 * kotlin.Result's members in the form the Java callers use (the real ones are mangled with `-`):
 * each takes a boxed Result.
 */
object Result2 {
    @JvmStatic
    fun isFailure(result: Any?): Boolean = (result as Result<*>).isFailure

    @JvmStatic
    fun box(result: Any?): Any? = result

    /** A value (or a failure that kotlin.ResultKt.createFailure made) as a boxed Result. */
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)

    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
}
