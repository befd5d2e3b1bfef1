/*
 * Exposes a value of type T as a Flow, which callers collect to receive it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface FactoryProvider<T> {
    val factory: Flow<T>
}
