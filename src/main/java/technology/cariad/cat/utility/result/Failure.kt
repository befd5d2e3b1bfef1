package technology.cariad.cat.utility.result

/**
 * A [Result] representing a failure.
 */
data class Failure<out ResultType, out ErrorType>(
    val error: ErrorType,
) : Result<ResultType, ErrorType>()
