@file:JvmName("ResultKt")

package technology.cariad.cat.utility.result

/**
 * Converts a [Failure] to one with an arbitrary result type, keeping its error.
 */
fun <OtherResultType, ErrorType> Failure<*, ErrorType>.convert():
        Failure<OtherResultType, ErrorType> {
    // Only the error is carried over; the result type is free because a Failure holds no result.
    return Failure(error)
}

fun <ResultType, ErrorType> Result<ResultType, ErrorType>.getErrorOrNull():
        ErrorType? {

    // Returns null for a Success, and also for a Failure whose error is itself null.
    return (this as? Failure)?.error
}

fun <ResultType, ErrorType> Result<ResultType, ErrorType>.getResultOrNull():
        ResultType? {

    // Returns null for a Failure and also for a Success holding null, so null alone cannot tell
    // the two apart.
    return (this as? Success)?.result
}

/**
 * Applies a transform to the result of a [Success], leaving a [Failure] untouched.
 */
inline fun <ResultType, ErrorType, OutputResultType> Result<ResultType, ErrorType>.map(
    transform: (ResultType) -> OutputResultType
): Result<OutputResultType, ErrorType> {
    return when (this) {
        is Success -> {
            Success(transform(result))
        }
        is Failure -> {
            Failure(error)
        }
    }
}

/**
 * Applies a transform to the error of a [Failure], leaving a [Success] untouched.
 */
inline fun <ResultType, ErrorType, OtherErrorType> Result<ResultType, ErrorType>.mapError(
    transform: (ErrorType) -> OtherErrorType
): Result<ResultType, OtherErrorType> {
    return when (this) {
        is Success -> {
            Success(result)
        }
        is Failure -> {
            Failure(transform(error))
        }
    }
}

/**
 * Applies a transform to a [Result], creating a new [Result].
 */
inline fun <ResultType, ErrorType, OtherResultType, OtherErrorType> Result<ResultType, ErrorType>.transform(
    transform: (Result<ResultType, ErrorType>) -> Result<OtherResultType, OtherErrorType>
): Result<OtherResultType, OtherErrorType> {
    return transform(this)
}
