package technology.cariad.cat.utility.result

/**
 * A general result type, which can be either success or failure.
 */
sealed class Result<out ResultType, out ErrorType>
