package unnamed

/**
 * Step-Helper for poll until the expected value arrives
 *
 * @param holder LoadableHolder instance containing the value to watch
 * @param expected Expected value to wait for
 * @param predicate Optional predicate to check if condition is met (value, expected) -> Boolean
 *                  Default: value == expected
 * @return StepResult.Failed(expected) if condition met and holder.error() is not null
 * @return StepResult.Value(expected) if condition met and holder.error() is null
 * @return StepResult.Pending(expected) otherwise
 */
suspend fun <T : Any> pollUntil(
    holder: LoadableHolder<T, *>,
    expected: T,
    predicate: (T?, T) -> Boolean = { value, expected -> valuesEqual(value, expected) }
): StepResult<T, Nothing> {
    val value = holder.getValue()
    // Once the predicate holds, the step fails if the holder has an error and ends with the value
    // if not; otherwise it stays Pending.
    val result = when {
        // Condition met: value satisfies predicate
        predicate(value, expected) -> {
            // Check if error occurred during processing
            if (holder.getError() != null) {
                StepResult.Failed(expected)
            } else {
                StepResult.Value(expected)
            }
        }
        // Still waiting for value to change
        else -> {
            StepResult.Pending(expected)
        }
    }

    // Runs after every poll, whichever branch was taken, so each call sees the holder's state
    // since the last reset.
    holder.clear()
    return result
}

/**
 * Default predicate: plain equality check
 */
fun valuesEqual(value: Any?, expected: Any?): Boolean = value == expected
