package technology.cariad.cat.utility.result

/**
 * A [Result] representing a success.
 */
data class Success<out ResultType, out ErrorType>(
    val result: ResultType
) : Result<ResultType, ErrorType>()
